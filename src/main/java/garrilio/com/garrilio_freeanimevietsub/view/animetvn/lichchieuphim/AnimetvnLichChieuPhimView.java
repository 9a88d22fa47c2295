/*
 * Lists the calls the presenter makes on the screen: querying login and connectivity, toggling the
 * progress indicator, and reporting the loaded response or an error message, optionally with
 * retry.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.AnimetvnLichChieuPhimResponse;

public interface AnimetvnLichChieuPhimView {
    boolean isLogin();
    boolean isConnected();
    void showProgressbar();
    void hideProgressbar();
    void onSuccessLoadData(AnimetvnLichChieuPhimResponse animetvnLichChieuPhimResponse);
    void onFailLoadData(String error);
    void onFailLoadDataWithSnackbar(String message, boolean refresh);
}
