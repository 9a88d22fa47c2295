/*
 * Loads a film's details from one of two backend endpoints and adds or removes that film in the
 * user's Firebase favourites, reporting each outcome to an InforView. Detail loading routes on the
 * URL's host text, then runs an asynchronous Retrofit call whose callbacks hide the progress bar
 * and pass the body or an error to the view. Each favourite change first reads the node under the
 * user id and the encoded info URL once, and writes only when that read shows the change is
 * needed. All methods share the view, the service, the favourites reference and the token.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.infor;

import android.support.annotation.NonNull;
import android.webkit.URLUtil;

import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.AnimetvnInforFilmResponse;
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.retrofit.GarriLioService;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.AnimeSource;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InforPresenterImpl implements InforPresenter {
    private InforView inforView;
    private GarriLioService garriLioService;
    /**
     * Root of every user's favourites; each entry sits under the user id, then the encoded info
     * URL.
     */
    private DatabaseReference refFavourite;
    /**
     * Read once at construction, so later preference changes are not seen by this presenter.
     */
    private String token;

    public InforPresenterImpl(InforView inforView) {
        this.inforView = inforView;
        garriLioService = ApiUtils.getDataRetrofitService();
        refFavourite = FirebaseDatabase.getInstance().getReference()
                .child(FirebaseRefUtils.FAVOURITE.getValue());
        token = Prefs.getString("token", "defaultToken");
    }

    @Override
    public void loadDataFromServer(String url) {
        // Offline, nothing is shown or requested and the view only gets a snackbar message with
        // false.
        if (inforView.isConnected()) {
            inforView.showProgressbar();
            // A string failing URLUtil.isValidUrl hides the progress bar just shown and reports a
            // fixed message through onFail, without any request.
            if (URLUtil.isValidUrl(url)) {
                // The contains() check already covers the startsWith() case, so any URL containing
                // the host name matches. A valid URL for neither host only hides the progress bar.
                if (url.startsWith("http://animetvn.tv") || url.contains("animetvn.tv")) {
                    // animetvn is tested first, so a URL containing both host names goes to the
                    // animetvn request.
                    getInforMovieAnimetvn(url);
                } else if (url.startsWith("http://animehay.tv") || url.contains("animehay.tv")) {
                    getInforMovieAnimehaytv(url);
                } else {
                    inforView.hideProgressbar();
                }
            } else {
                inforView.hideProgressbar();
                inforView.onFail("\u0110\u01b0\u1eddng d\u1eabn kh\u00f4ng h\u1ee3p l\u1ec7 ! H\u00e3y th\u1eed l\u1ea1i !");
            }
        } else {
            inforView.onFailWithSnackbar("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!", false);
        }
    }

    private void getInforMovieAnimehaytv(String url) {
        // Uses the same response type as the animetvn request, so onSuccessLoadData receives one
        // type whichever site served the film.
        garriLioService.getInforFilmAnimehaytv(url, token).enqueue(new Callback<AnimetvnInforFilmResponse>() {
            @Override
            public void onResponse(Call<AnimetvnInforFilmResponse> call, Response<AnimetvnInforFilmResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        // Code 0 shows the server's message through onFail, code 1 passes the
                        // whole body to the view, and any other code reaches neither callback.
                        if (response.body().getCode() == 0) {
                            inforView.onFail(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            inforView.onSuccessLoadData(response.body());
                        }
                    } else {
                        inforView.onFailWithSnackbar("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", true);
                    }
                } else {
                    // Reached for an HTTP status outside 200 to 299.
                    inforView.onFailWithSnackbar("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", true);
                }
                // Runs after every branch above, ending the loading state begun in
                // loadDataFromServer.
                inforView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<AnimetvnInforFilmResponse> call, Throwable t) {
                // Network errors and unconvertible responses end here; the progress bar is hidden
                // before the message is shown.
                inforView.hideProgressbar();
                inforView.onFailWithSnackbar(t.getMessage(), true);
            }
        });
    }

    /**
     * Same handling as getInforMovieAnimehaytv, against the animetvn endpoint.
     */
    private void getInforMovieAnimetvn(String url) {
        garriLioService.getInforFilmAnimetvn(url, token).enqueue(new Callback<AnimetvnInforFilmResponse>() {
            @Override
            public void onResponse(Call<AnimetvnInforFilmResponse> call, Response<AnimetvnInforFilmResponse> response) {
                if (response.isSuccessful()) {
                    if (response != null && response.body() != null) {
                        if (response.body().getCode() == 0) {
                            inforView.onFail(response.body().getMessage());
                        } else if (response.body().getCode() == 1) {
                            inforView.onSuccessLoadData(response.body());
                        }
                    } else {
                        inforView.onFailWithSnackbar("Xin l\u1ed7i ! Kh\u00f4ng l\u1ea5y \u0111\u01b0\u1ee3c d\u1eef li\u1ec7u. H\u00e3y th\u1eed l\u1ea1i !", true);
                    }
                } else {
                    inforView.onFailWithSnackbar("Xin l\u1ed7i ! Y\u00eau c\u1ea7u th\u1ea5t b\u1ea1i. H\u00e3y th\u1eed l\u1ea1i", true);
                }
                inforView.hideProgressbar();
            }

            @Override
            public void onFailure(Call<AnimetvnInforFilmResponse> call, Throwable t) {
                inforView.hideProgressbar();
                inforView.onFailWithSnackbar(t.getMessage(), true);
            }
        });
    }

    @Override
    public void addToFavouriteServer(final FavouriteDataItem favouriteDataItem) {
        // No progress bar is shown for adding, unlike removal, so no branch here has to hide one.
        if (inforView.isConnected()) {
            // A single read of the entry's node decides whether to write; the listener fires once
            // and is then dropped.
            refFavourite.child(inforView.getUid())
                    .child(Base64Utils.encode(favouriteDataItem.getInforUrl()))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // Only an absent entry is written; when it already exists nothing is
                            // written and the view gets no callback, so a second add keeps the
                            // first createAt and source.
                            if (!dataSnapshot.exists()) {
                                // The uid and creation time are set here and overwrite any values
                                // the caller put on the item.
                                favouriteDataItem.setUid(inforView.getUid());
                                favouriteDataItem.setCreateAt(Calendar.getInstance().getTime());
                                // The source follows the active site preference, defaulting to
                                // animehaytv when unset; any other stored value leaves the item's
                                // source as it was.
                                if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animehaytv")) {
                                    favouriteDataItem.setSource(AnimeSource.ANIMEHAYTV.getValue());
                                } else if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animetvn")) {
                                    favouriteDataItem.setSource(AnimeSource.ANIMETVN.getValue());
                                }
                                // Written at the same path that was just read, so the existence
                                // check and the write concern one entry.
                                refFavourite.child(inforView.getUid())
                                        .child(Base64Utils.encode(favouriteDataItem.getInforUrl()))
                                        .setValue(favouriteDataItem)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            // onComplete also runs for a failed write, so it acts
                                            // only when the task succeeded.
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                // failures are reported by the failure listener
                                                if (task.isSuccessful()) {
                                                    inforView.onSuccessAddFavourite("Th\u00eam phim y\u00eau th\u00edch th\u00e0nh c\u00f4ng !");
                                                }
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                // The exception's message is appended to a fixed
                                                // text.
                                                inforView.onFail("Kh\u00f4ng th\u1ec3 th\u00eam phim y\u00eau th\u00edch !"
                                                        + " Reason: " + e.getMessage());
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // Fires when the read is refused, for example by database rules, and
                            // no write is attempted.
                            inforView.onFail("Kh\u00f4ng th\u1ec3 ki\u1ec3m tra phim y\u00eau th\u00edch !" + " Reason: " + databaseError.getMessage());
                        }
                    });
        } else {
            inforView.onFailWithSnackbar("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!", false);
        }
    }

    @Override
    public void removeFromFavouriteServer(final String inforUrl) {
        if (inforView.isConnected()) {
            // The progress bar shown here is hidden in every later branch: missing entry,
            // cancelled read, write completion or write failure.
            inforView.showProgressbar();
            // Reads under the same user id and encoded URL key that addToFavouriteServer writes,
            // so inforUrl must be the item's info URL.
            refFavourite.child(inforView.getUid())
                    .child(Base64Utils.encode(inforUrl))
                    .addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                            // If the entry is already gone, nothing is written and the progress
                            // bar is hidden.
                            if (dataSnapshot.exists()) {

                                refFavourite.child(inforView.getUid())
                                        .child(Base64Utils.encode(inforUrl))
                                        .setValue(null)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                // failures are reported by the failure listener
                                                if (task.isSuccessful()) {
                                                    inforView.onSuccessRemoveFavourite("X\u00f3a phim y\u00eau th\u00edch th\u00e0nh c\u00f4ng !");
                                                }
                                                inforView.hideProgressbar();
                                            }
                                        })
                                        .addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                inforView.hideProgressbar();
                                                inforView.onFail("Kh\u00f4ng th\u1ec3 x\u00f3a phim y\u00eau th\u00edch !"
                                                        + " Reason: " + e.getMessage());
                                            }
                                        });
                            } else {
                                inforView.hideProgressbar();
                            }
                        }

                        @Override
                        public void onCancelled(@NonNull DatabaseError databaseError) {
                            // A refused read hides the progress bar and reports the database error
                            // without deleting anything.
                            inforView.hideProgressbar();
                            inforView.onFail("Kh\u00f4ng th\u1ec3 ki\u1ec3m tra phim y\u00eau th\u00edch !" + " Reason: " + databaseError.getMessage());
                        }
                    });
        } else {
            // Offline, no progress bar is shown and no read is made.
            inforView.onFailWithSnackbar("Thi\u1ebft b\u1ecb c\u1ee7a b\u1ea1n kh\u00f4ng c\u00f3 k\u1ebft n\u1ed1i internet. H\u00e3y m\u1edf k\u1ebft n\u1ed1i internet!", false);
        }
    }
}
