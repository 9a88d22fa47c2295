/*
 * Callbacks a presenter built with this view uses to check connectivity and login, toggle
 * progress, and deliver results or errors.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.top;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.AnimetvnTopResponse;

public interface AnimetvnTopView {
  boolean isConnected();
  boolean isLogin();
  void showProgressbar();
  void hideProgressbar();
  void onSuccessLoadData(AnimetvnTopResponse response);
  void onFailLoadData(String error);
  void onFailLoadDataWithSnackbar(String error,boolean isReloadData);
}
