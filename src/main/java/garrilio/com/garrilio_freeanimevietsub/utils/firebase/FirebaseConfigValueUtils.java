/*
 * Names the remote config parameters the app reads; getValue returns the key string, and
 * AD_TIME_LIMIT is read as milliseconds.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.firebase;

public enum FirebaseConfigValueUtils {

    VERSIONCODE("versioncode"),
    IS_ENABLED_ADS("is_enabled_ads"),
    AD_APP_ID("ad_app_id"),
    AD_INTERSTITIAL("ad_interstitial"),
    APP_PACKAGE("app_package"),
    AD_TIME_LIMIT("interstitial_interval");

    private final String value;

    FirebaseConfigValueUtils(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
