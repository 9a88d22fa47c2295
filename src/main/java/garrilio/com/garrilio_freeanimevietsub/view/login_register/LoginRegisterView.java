/*
 * Contract for the login and register screen: progress display, form validation, a connectivity
 * check, and success or failure callbacks with error text for registration and for email, Google
 * and Facebook sign-in, plus two account-status messages.
 */
package garrilio.com.garrilio_freeanimevietsub.view.login_register;

public interface LoginRegisterView {
    void showProgressbar();

    void hideProgressbar();

    boolean validLoginForm();

    boolean validRegisterForm();

    void registerSuccess();

    void registerFail(String error);

    void loginSuccess();

    void loginFail(String error);

    void loginSuccessGoogleSignIn();

    void loginFailGoogleSignIn(String error);

    void loginSuccessFacebook();

    void loginFailFacebook(String error);

    void accountReadyRegister(String message);

    void accountNotRegister(String message);

    boolean isConnected();

}
