/*
 * Contract a home screen implements so its loader can check connectivity and sign-in, receive
 * loaded Data or an error, and toggle progress.
 */
package garrilio.com.garrilio_freeanimevietsub.view.home;

import garrilio.com.garrilio_freeanimevietsub.model.home.Data;

public interface HomeView {

    boolean isConnected();

    boolean isLogin();
    //methods load data from server
    void onSuccessLoadData(Data data);

    void onFailLoadData(String error);

    void onFailLoadDataWithSnackbar(String error, boolean isShowSnackbar);

    void showProgressbar();

    void hideProgressbar();
}
