/*
 * Declares what a film-detail view must offer its presenter: login state, user id and connectivity
 * checks, callbacks for loaded data, favourite add and remove results, failures and progress
 * display.
 */
package garrilio.com.garrilio_freeanimevietsub.view.infor;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.AnimetvnInforFilmResponse;

public interface InforView {
    boolean isLogin();
    String getUid();
    boolean isConnected();
    void onSuccessAddFavourite(String message);
    void onSuccessRemoveFavourite(String message);
    void onSuccessLoadData(AnimetvnInforFilmResponse response);
    void onFail(String error);
    void showProgressbar();
    void hideProgressbar();
    void onFailWithSnackbar(String error,boolean isFailDatabase);
}
