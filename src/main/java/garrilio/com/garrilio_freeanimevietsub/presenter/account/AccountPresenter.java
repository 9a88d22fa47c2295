/*
 * Single-method contract, implemented by AccountPresenterImpl, which reads the user record from
 * Firebase.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.account;

public interface AccountPresenter {
    void loadUserFromServer();
}
