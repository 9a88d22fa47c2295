/*
 * Lazily created holder for one shared remote config object. getConfig returns null until
 * setConfig runs, so readers such as the ad code fail if called earlier.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.firebase;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class FirebaseRemoteConfigsUtils {

    private static FirebaseRemoteConfigsUtils _instance;
    private FirebaseRemoteConfig config;

    private FirebaseRemoteConfigsUtils(){}

    public static FirebaseRemoteConfigsUtils getInstance() {
        if (_instance == null)
            _instance = new FirebaseRemoteConfigsUtils();

        return _instance;
    }

    public FirebaseRemoteConfig getConfig() {
        return config;
    }

    public void setConfig(FirebaseRemoteConfig config) {
        this.config = config;
    }
}
