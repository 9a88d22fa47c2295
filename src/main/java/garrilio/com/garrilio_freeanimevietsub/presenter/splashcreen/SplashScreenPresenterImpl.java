/*
 * Decides at startup whether the user must update, from a version value read from Firebase Remote
 * Config. Without a connection the view gets onFailLoadData. Otherwise the progress bar is shown
 * and the view then gets either showDialogUpdateVersionCode or onSuccessCheckVersionCode.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.splashcreen;

import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRemoteConfigsUtils;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SplashScreenPresenterImpl implements SplashScreenPresenter {
    private SplashScreenView splashScreenView;
    private GarriLioService garriLioService;

    public SplashScreenPresenterImpl(SplashScreenView splashScreenView) {
        this.splashScreenView = splashScreenView;
        this.garriLioService = ApiUtils.getDataRetrofitService();
    }

    @Override
    public void loadVersioncodeFromServer() {
        if (splashScreenView.isConnected()) {
            splashScreenView.showProgressbar();
            // Check versioncode từ Firebase config.
            // Lấy instance của Remote Config
            FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfigsUtils.getInstance().getConfig();
            String versionCodeFirebase = mFirebaseRemoteConfig.getString(FirebaseConfigValueUtils.VERSIONCODE.getValue());
            // A null or empty value skips the comparison, and the app continues as if the check
            // had passed.
            if (versionCodeFirebase!=null&&versionCodeFirebase.length()>0){
                // The value must be a decimal integer string; anything else makes parseInt throw
                // NumberFormatException.
                int versionCode = Integer.parseInt(versionCodeFirebase);

                // Only a value above 3 asks for an update: "4" shows the dialog, while "3" or "2"
                // continues.
                if (3<versionCode){
                    splashScreenView.showDialogUpdateVersionCode();
                }  else {
                    splashScreenView.onSuccessCheckVersionCode();
                }
            } else {
                splashScreenView.onSuccessCheckVersionCode();
            }
        } else {
            splashScreenView.onFailLoadData("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!");
        }
    }

}
