/*
 * Lists the three ways a user can sign in or register.
 */
package garrilio.com.garrilio_freeanimevietsub.model.login_register;

public enum  LoginRegisterType {
    BY_FACEBOOK,
    BY_GOOGLE_SIGNIN,
    BY_EMAIL_PASSWORD
}
