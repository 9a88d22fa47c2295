/*
 * Drives the watch screen: it fetches an episode playlist or a playable video link from the
 * backend service, and stores or reads the signed-in user's playback position in Firebase Realtime
 * Database. Service calls run asynchronously through Retrofit's enqueue, each sending the token
 * read at construction, and their callbacks report to WatchfilmView and hide the progress bar
 * shown before the request. A playlist request is routed by the host name in its URL, and a
 * Trunguit link request that returns an empty body falls back to the Kametv request for the same
 * URL. Watch records are keyed by the view's user id, then by the Base64-encoded episode URL.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.watchfilm;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.webkit.URLUtil;

import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.EpWatchedModel;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.episode.PlaylistEpisodeResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.kametv.GetLinkKametvResponse;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.getlink.trunguit.GetLinkTrunguitResponse;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.WatchfilmView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WatchfilmPresenterImpl implements WatchfilmPresenter {
    /**
     * Receives every result, error message and progress change, and also supplies connectivity,
     * login state and the user id.
     */
    private WatchfilmView watchfilmView;
    /**
     * Each playlist and link call on this service is enqueued, so results arrive in the callbacks
     * rather than as return values.
     */
    private GarriLioService garriLioService;
    /**
     * Root of the episode-watched records; the child path below it is user id, then encoded
     * episode URL.
     */
    private DatabaseReference refEpWatched;
    private DatabaseReference refTimeWatched;
    /**
     * Read once from Prefs in the constructor, falling back to "defaultToken"; a token saved later
     * is not seen by this instance.
     */
    private String token;
    private Activity activity;

    public WatchfilmPresenterImpl(WatchfilmView watchfilmView,Activity activity) {
        this.watchfilmView = watchfilmView;
        this.garriLioService = ApiUtils.getDataRetrofitService();
        this.token = Prefs.getString("token", "defaultToken");
        this.refEpWatched = FirebaseDatabase.getInstance().getReference().child(FirebaseRefUtils.EPISODE_WATCHED.getValue());
        this.activity = activity;
    }

    /**
     * Requests the playlist for an animehay.tv URL. Body code 0 passes the server's message to
     * onFailLoadData, code 1 passes the whole body to onSuccessLoadData, and any other code
     * reaches the view only as the hidden progress bar. A missing body, a non-2xx status and a
     * transport failure each show a playlist snackbar carrying the URL.
     */
    private void getPlaylistEpisodeAnimehaytv(final String url) {
        garriLioService.getPlaylistEpisodeAnimehaytv(url, token).enqueue(new Callback<PlaylistEpisodeResponse>() {
            @Override
            public void onResponse(Call<PlaylistEpisodeResponse> call, Response<PlaylistEpisodeResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // Lỗi server
                            watchfilmView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            // OK.
                            watchfilmView.onSuccessLoadData(response.body());
                        }
                    } else {
                        watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", url, true);
                    }
                } else {
                    watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", url, true);
                }
                // Runs after every branch above, so the progress bar shown by
                // loadDataPlaylistEpisodeFromServer is hidden whatever the outcome.
                watchfilmView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<PlaylistEpisodeResponse> call, Throwable t) {
                watchfilmView.hideProgressbar();
                watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", url, true);
            }
        });

    }

    /**
     * Same handling as getPlaylistEpisodeAnimehaytv, but for animetvn.tv URLs through the
     * service's animetvn endpoint.
     */
    private void getPlaylistEpisodeAnimetvn(final String url) {
        garriLioService.getPlaylistEpisodeAnimetvn(url, token).enqueue(new Callback<PlaylistEpisodeResponse>() {
            @Override
            public void onResponse(Call<PlaylistEpisodeResponse> call, Response<PlaylistEpisodeResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            // Lỗi server
                            watchfilmView.onFailLoadData(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            // OK.
                            watchfilmView.onSuccessLoadData(response.body());
                        }
                    } else {
                        watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", url, true);
                    }
                } else {
                    watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", url, true);
                }
                watchfilmView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<PlaylistEpisodeResponse> call, Throwable t) {
                watchfilmView.hideProgressbar();
                watchfilmView.showSnackbarPlaylist("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", url, true);
            }
        });
    }

    /**
     * Saves the user's position in an episode. It needs a connection (else a snackbar) and a login
     * (else onFailLoadData), and neither failure writes anything.
     */
    @Override
    public void addEpisodeWatched(String urlEpWatched,String nameEpWatched, long timeVideoPlayerWatched,long timeDuration, Date dateWatched,EpWatchedModel epWatchedModel) {
        if (watchfilmView.isConnected())
        {
            if (watchfilmView.isLogin()){
                // Builds a fresh model rather than writing epWatchedModel: six show fields are
                // copied from it, and the episode and playback values come from the parameters.
                EpWatchedModel epWatchedModelNew = new EpWatchedModel();
                epWatchedModelNew.setName(epWatchedModel.getName());
                epWatchedModelNew.setOtherName(epWatchedModel.getOtherName());
                epWatchedModelNew.setSource(epWatchedModel.getSource());
                epWatchedModelNew.setThumbUrl(epWatchedModel.getThumbUrl());
                epWatchedModelNew.setDescription(epWatchedModel.getDescription());
                epWatchedModelNew.setInforUrl(epWatchedModel.getInforUrl());
                epWatchedModelNew.setDateWatched(dateWatched);
                epWatchedModelNew.setUrlEpWatched(urlEpWatched);
                epWatchedModelNew.setNameEpWatched(nameEpWatched);
                epWatchedModelNew.setTimeDuration(timeDuration);
                epWatchedModelNew.setTimeVideoPlayerWatched(timeVideoPlayerWatched);
                // setValue replaces the whole node, so each user keeps one record per episode URL
                // and saving again overwrites the earlier position. The key must be built exactly
                // as in checkTimeEpWatched, or the saved position won't be found. No completion
                // listener is attached, so the view is not told whether the write succeeded.
                this.refEpWatched.child(watchfilmView.getUid()).child(Base64Utils.encode(urlEpWatched)).setValue(epWatchedModelNew);
            } else {
                watchfilmView.onFailLoadData("B\u1ea1n c\u1ea7n \u0111\u0103ng nh\u1eadp h\u1ec7 th\u1ed1ng \u0111\u1ec3 s\u1eed d\u1ee5ng t\u00ednh n\u0103ng n\u00e0y !");
            }
        } else {
            watchfilmView.showSnackbarNormal("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!");
        }
    }

    /**
     * Decides how playback starts by reading the episode's saved record once. Each path ends in
     * onShowDialogTimeWatched or onStartPlayer, and a cancelled read also starts the player. No
     * connectivity or login check is made here.
     */
    @Override
    public void checkTimeEpWatched(String urlEpWatched) {
        this.refEpWatched.child(watchfilmView.getUid()).child(Base64Utils.encode(urlEpWatched)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    EpWatchedModel epWatchedModel = dataSnapshot.getValue(EpWatchedModel.class);
                    // Example: a stored position of 125000 opens the dialog with 125000, while 0,
                    // a negative value or a null mapping starts the player.
                    if (epWatchedModel != null && epWatchedModel.getTimeVideoPlayerWatched() > 0) {
                        // If the dialog call throws, the player is started instead, so playback
                        // does not stall.
                        try {
                            watchfilmView.onShowDialogTimeWatched(epWatchedModel.getTimeVideoPlayerWatched());
                        } catch (Exception e) {
                            e.printStackTrace();
                            watchfilmView.onStartPlayer();
                        }
                    } else {
                        watchfilmView.onStartPlayer();
                    }
                } else {
                    watchfilmView.onStartPlayer();
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                watchfilmView.onStartPlayer();
            }
        });
    }

    /**
     * Fetches a playable link for the URL from the Kametv endpoint. Without a connection only a
     * snackbar is shown and no progress bar appears. Code 0 sends the server message to
     * onFailLoadData and code 1 sends the body to onSuccessGetLinkKametv. An empty body and a
     * transport failure share one load-video snackbar, while a non-2xx status uses another.
     * getLinkTrunguit also calls this as its fallback, passing its own URL.
     */
    @Override
    public void getLinkKametv(final String urlKametv) {
        if (watchfilmView.isConnected()) {
            watchfilmView.showProgressbar();
            garriLioService.getLinkKametv(urlKametv, token).enqueue(new Callback<GetLinkKametvResponse>() {
                @Override
                public void onResponse(Call<GetLinkKametvResponse> call, Response<GetLinkKametvResponse> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // Lỗi server
                                watchfilmView.onFailLoadData(response.body().getMessage());
                            } else if (response.body().getCode() == 1) {
                                // OK.
                                watchfilmView.onSuccessGetLinkKametv(response.body());
                            }
                        } else {
                            watchfilmView.showSnackbarLoadVideo("Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c video film ho\u1eb7c video t\u1eadp n\u00e0y b\u1ecb h\u1ecfng !", urlKametv, true);
                        }
                    } else {
                        watchfilmView.showSnackbarLoadVideo("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", urlKametv, true);
                    }
                    // Hidden after every branch, including code 0 and any unrecognised code.
                    watchfilmView.hideProgressbar();
                }

                @Override
                public void onFailure(Call<GetLinkKametvResponse> call, Throwable t) {
                    watchfilmView.hideProgressbar();
                    watchfilmView.showSnackbarLoadVideo("Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c video film ho\u1eb7c video t\u1eadp n\u00e0y b\u1ecb h\u1ecfng !", urlKametv, true);
                }
            });
        } else {
            watchfilmView.showSnackbarNormal("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!");
        }
    }

    /**
     * Fetches a playable link from the Trunguit endpoint, with the same code 0 and code 1 handling
     * as getLinkKametv but reporting to onSuccessGetLinkTrunguit. Unlike the Kametv call, a
     * non-2xx status goes to onFailLoadData rather than a snackbar. A transport failure shows a
     * snackbar with the exception message appended, and this method does not call getLinkKametv on
     * that path.
     */
    @Override
    public void getLinkTrunguit(final String urlTrunguit) {
        if (watchfilmView.isConnected()) {
            watchfilmView.showProgressbar();
            garriLioService.getLinkTrunguit(urlTrunguit, token).enqueue(new Callback<GetLinkTrunguitResponse>() {
                @Override
                public void onResponse(Call<GetLinkTrunguitResponse> call, Response<GetLinkTrunguitResponse> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            if (response.body().getCode() == 0) {
                                // Lỗi server
                                watchfilmView.onFailLoadData(response.body().getMessage());
                            } else if (response.body().getCode() == 1) {
                                // OK.
                                watchfilmView.onSuccessGetLinkTrunguit(response.body());
                            }
                        } else {
                            // Thử lại bằng server Kametv
                            watchfilmView.showSnackbarLoadVideo("\u0110ang th\u1eed l\u1ea1i server kh\u00e1c. Vui l\u00f2ng ch\u1edd !", urlTrunguit, false);
                            // An empty body falls back to the other link service with the same
                            // URL. That call shows its own progress bar and hides it when it
                            // answers, so the hideProgressbar below is skipped.
                            getLinkKametv(urlTrunguit);
                            return;
                        }
                    } else {
                        watchfilmView.onFailLoadData("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i");
                    }
                    watchfilmView.hideProgressbar();
                }

                @Override
                public void onFailure(Call<GetLinkTrunguitResponse> call, Throwable t) {
                    watchfilmView.hideProgressbar();
                    // If t.getMessage() is null, string concatenation appends the text "null".
                    watchfilmView.showSnackbarLoadVideo("\u0110ang th\u1eed l\u1ea1i server kh\u00e1c. Vui l\u00f2ng ch\u1edd ! Reason: " + t.getMessage(), urlTrunguit, false);
                }
            });
        } else {
            watchfilmView.showSnackbarNormal("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!");
        }
    }


    @Override
    public void loadDataPlaylistEpisodeFromServer(String url) {
        if (watchfilmView.isConnected()) {
            watchfilmView.showProgressbar();

            // Invalid URLs, and valid ones of neither host, hide the progress bar shown just before.
            if (URLUtil.isValidUrl(url)) {
                // Animetvn is tested first, so a URL that contains both host names goes to
                // getPlaylistEpisodeAnimetvn.
                if (url.startsWith("http://animetvn.tv") || url.contains("animetvn.tv")) {
                    getPlaylistEpisodeAnimetvn(url);
                } else if (url.startsWith("http://animehay.tv") || url.contains("animehay.tv")) {
                    getPlaylistEpisodeAnimehaytv(url);
                } else {
                    // An unrecognised host gets no message; the user sees only the progress bar
                    // disappear.
                    watchfilmView.hideProgressbar();
                }
            } else {
                watchfilmView.hideProgressbar();
                watchfilmView.onFailLoadData("\u0110\u01b0\u1eddng d\u1eabn kh\u00f4ng h\u1ee3p l\u1ec7 ! H\u00e3y th\u1eed l\u1ea1i !");
            }
        } else {
            // No progress bar was shown on this path, so there is none to hide.
            watchfilmView.showSnackbarNormal("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!");
        }
    }


}
