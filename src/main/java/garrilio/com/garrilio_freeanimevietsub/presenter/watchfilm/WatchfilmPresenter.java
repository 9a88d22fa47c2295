/*
 * Operations the watch screen asks of its presenter: fetching a playable link from one of two
 * services, loading an episode playlist, and reading or saving a signed-in user's position in an
 * episode.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.watchfilm;

import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.EpWatchedModel;

import java.util.Date;

public interface WatchfilmPresenter {
    void getLinkKametv(String urlKametv);

    void getLinkTrunguit(String urlTrunguit);

    void loadDataPlaylistEpisodeFromServer(String url);

    void checkTimeEpWatched(String url);

    void addEpisodeWatched(String urlEpWatched,
                           String nameEpWatched,
                           long timeVideoPlayerWatched,
                           long timeDuration,
                           Date dateWatched,
                           EpWatchedModel epWatchedModel);
}
