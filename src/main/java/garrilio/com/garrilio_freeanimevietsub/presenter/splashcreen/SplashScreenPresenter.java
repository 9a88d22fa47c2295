/*
 * Declares the one call the splash screen uses to start its version check.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.splashcreen;

public interface SplashScreenPresenter {
    void loadVersioncodeFromServer();
}
