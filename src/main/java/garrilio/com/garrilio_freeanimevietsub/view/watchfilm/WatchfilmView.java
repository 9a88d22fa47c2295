/*
 * Callbacks the watch-film presenter uses to drive the screen. They cover loaded playlist data,
 * errors, snackbars that carry a URL and a retry flag, the saved watch-time prompt, player start,
 * video links from two sources, and the user's id and login state.
 */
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

    void showSnackbarLoadVideo(String message, String url, boolean isRetry);

    void showSnackbarPlaylist(String message, String url, boolean isRetry);

    void onShowDialogTimeWatched(long time);

    void onStartPlayer();

    void onSuccessGetLinkTrunguit(GetLinkTrunguitResponse response);

    void onSuccessGetLinkKametv(GetLinkKametvResponse response);

    String getUid();

    boolean isLogin();
}
