/*
 * Contract the activity fulfils for its presenter: showing progress, receiving load results or
 * failures, and answering login and connectivity checks.
 */
package garrilio.com.garrilio_freeanimevietsub.view.basetonghop;

import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;

public interface BasePhimTongHopView {
    void showProgressbar();

    void hideProgressbar();

    void onSuccessLoadData(BasePhimResponse response);

    void onFailLoadData(String message);

    void onFailLoadDataWithSnackbar(String message, boolean allowReload);

    boolean isLogin();

    boolean isConnected();
}
