/*
 * Declares the callbacks for the search and filter screen: showing and hiding progress, checking
 * connectivity and login, reporting load failures, and receiving loaded results.
 */
package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;

public interface LocPhimTimKiemView {
    void showProgressbar();

    void hideProgressbar();

    boolean isConnected();

    boolean isLogin();

    void onFailLoadDataWithSnackbar(String message, boolean isReload);

    void onFailLoadData(String message);

    void onSuccessLoadData(BasePhimResponse basePhimResponse);
}
