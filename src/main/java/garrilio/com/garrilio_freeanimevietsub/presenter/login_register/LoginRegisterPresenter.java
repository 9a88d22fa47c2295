/*
 * Declares the sign-up and sign-in contract for email/password and Facebook accounts, plus writing
 * a user profile keyed by uid under a login-type node.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.login_register;

import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterType;

import com.facebook.AccessToken;

public interface LoginRegisterPresenter {

    void register(String name, String email, String password);

    void login(String email, String password);

    void addToFirebaseDatabase(String uid, String name, String email, String password, String avatar, LoginRegisterType loginType);

    void handleFacebookAccessToken(AccessToken token);
}
