/*
 * Callbacks through which the splash presenter drives the screen: progress, errors, the version
 * check result, connectivity and the user id.
 */
package garrilio.com.garrilio_freeanimevietsub.view.splashscreen;

public interface SplashScreenView {

    void onFailLoadData(String error);

    void showProgressbar();

    void hideProgressbar();

    boolean isConnected();

    void onSuccessCheckVersionCode();

    void showDialogUpdateVersionCode();

    String getUid();

}
