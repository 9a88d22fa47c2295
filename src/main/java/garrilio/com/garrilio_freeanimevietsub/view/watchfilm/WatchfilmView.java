package garrilio.com.garrilio_freeanimevietsub.view.watchfilm;

import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.PlaylistEpisodeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;

public interface WatchfilmView {

    void onSuccessLoadData(PlaylistEpisodeResponse data);

    void onFailLoadData(String error);

    void showProgressbar();

    void hideProgressbar();

    boolean isConnected();

    void showSnackbarNormal(String message);

    void showSnackbarLoadVideo(String title, String btnContent, boolean isShowBtn);

    void showSnackbarPlaylist(String title, String btnContent, boolean isShowBtn);

    void onShowDialogTimeWatched(long time);

    void onStartPlayer();

    void onSuccessGetLinkTrunguit(GetLinkTrunguitResponse listData);

    void onSuccessGetLinkKametv(GetLinkKametvResponse listData);

    String getUid();

    boolean isLogin();
}
