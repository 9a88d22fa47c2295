/*
 * Callbacks the account presenter uses: queries for connectivity and the uid, progress display,
 * and success or failure results, the snackbar failure carrying a database-failure flag.
 */
package garrilio.com.garrilio_freeanimevietsub.view.account;

import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterModel;

/**
 * Contract between the account tab and its presenter.
 */
public interface AccountView {
    boolean isConnected();
    String getUid();
    void showProgressbar();
    void hideProgressbar();
    void onSuccessLoadUser(LoginRegisterModel userModel);
    void onFailLoadData(String error);
    void onFailLoadDataWithSnackbar(String error, boolean isFailDatabase);
}
