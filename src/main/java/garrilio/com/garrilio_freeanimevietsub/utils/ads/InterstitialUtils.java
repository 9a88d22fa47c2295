/*
 * Keeps one interstitial ad preloaded and shows it no more than once per remote-config interval.
 * init builds the ad, attaches a listener and starts the first load. showInterstitialAd then does
 * one of three things: it shows a loaded ad, reports the interval through onAdLimitTime, or
 * reports a close at once when nothing is loaded. Closing an ad starts the next load, so a ready
 * ad is usually waiting. The ad unit, the interval and the enable switch all come from the shared
 * remote config, which must be set before init.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.ads;

import android.content.Context;

import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.AdCloseListener;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRemoteConfigsUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.pref.PrefConfigValueUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;

public class InterstitialUtils {

    private static InterstitialUtils sharedInstance;
    /**
     * Null until init runs; both the load and show paths check for that.
     */
    private InterstitialAd interstitialAd;
    /**
     * Listener from the latest show call that found a loaded ad; the ad-closed callback reports to
     * it.
     */
    private AdCloseListener adCloseListener;
    /**
     * Allows one automatic retry after a failed load; it is reset only when a show call finds a
     * loaded ad.
     */
    private boolean isReLoaded = false;

    public static InterstitialUtils getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new InterstitialUtils();
        }
        return sharedInstance;
    }

    private String getAdAppId() {
        return FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.AD_APP_ID.getValue());
    }

    private String getAdUnitInterstitial() {
        return FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.AD_INTERSTITIAL.getValue());
    }

    /**
     * Read as milliseconds, since showInterstitialAd compares it with a difference of clock
     * milliseconds.
     */
    private long getLimitTimeAds() {
        return FirebaseRemoteConfigsUtils.getInstance().getConfig().getLong(FirebaseConfigValueUtils.AD_TIME_LIMIT.getValue());
    }

    public static boolean isEnabledAds() {
        return FirebaseRemoteConfigsUtils.getInstance().getConfig().getBoolean(FirebaseConfigValueUtils.IS_ENABLED_ADS.getValue());
    }

    public void init(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getAdUnitInterstitial());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (adCloseListener != null) {
                    adCloseListener.onAdClosed();
                }
                // Preloads the next ad so the following show call can use it.
                loadInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A second failure in a row stops here until a later show call starts another
                // load.
                if (!isReLoaded) {
                    isReLoaded = true;
                    loadInterstitialAd();
                }
            }
        });

        this.loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // Skips the request while one is pending or an ad is already loaded, so calls from init,
        // close, failure and show never stack requests.
        if (interstitialAd != null && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("7B1B68A34E74417AE74908767429F3E7")
                    .addTestDevice("9ED8AC213A7BA1D4A23197A99B9ABC6D")
                    .addTestDevice("A611D29468CD3808FF4E651325A7ADC4")
                    .addTestDevice("4C12B253E392B70BB8503E8F64D2548D")
                    .addTestDevice("F63D6C1C4084E0FBFAC5165130319398")
                    .build();
            interstitialAd.loadAd(adRequest);
        }
    }

    private boolean canShowInterstitialAd() {
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public void showInterstitialAd(AdCloseListener adCloseListener) {

        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        long lastTimeShowAd = Prefs.getLong(PrefConfigValueUtils.ADS_LAST_TIME_SHOW_INTERSTITIAL, 0);

        if (canShowInterstitialAd()) {
            isReLoaded = false;
            this.adCloseListener = adCloseListener;
            // Example: interval 60000, last show at 1000000 and now 1030000 give a gap of 30000,
            // which is below 60000, so onAdLimitTime fires. With no saved time, the default 0 lets
            // the first show pass any interval below the current clock.
            if ((currentTime - lastTimeShowAd) >= getLimitTimeAds() && isEnabledAds()) {
                // Stored before showing, so the interval counts from this show.
                Prefs.putLong(PrefConfigValueUtils.ADS_LAST_TIME_SHOW_INTERSTITIAL, currentTime);
                interstitialAd.show();
            } else {
                adCloseListener.onAdLimitTime();
            }
        } else {
            // When no ad is ready, starts a load and lets the caller continue at once as if an ad
            // had closed; the listener is not stored here.
            loadInterstitialAd();
            adCloseListener.onAdClosed();
        }
    }
}
