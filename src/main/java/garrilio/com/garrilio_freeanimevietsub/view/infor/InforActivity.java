/*
 * Detail screen for one film, identified by the url in the intent's bundle, which also carries a
 * FavouriteDataItem and a toolbar title. When online and signed in, it asks an InforPresenter to
 * load the film and reads the favourite node once to set the toggle. When signed out, it sends the
 * user to login and finishes; when offline, it only shows a snackbar. The loaded film is kept in
 * film: it fills the views and the related list, and it completes a sparse favourite item. The
 * favourite button flips between add and remove according to isFavourite, and the watch button
 * builds the player's bundle from film.
 */
package garrilio.com.garrilio_freeanimevietsub.view.infor;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.AnimetvnInforFilmResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.ListData;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.infor.ListRelatedItem;
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.watchfilm.EpWatchedModel;
import garrilio.com.garrilio_freeanimevietsub.presenter.infor.InforPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.infor.InforPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.AnimeSource;
import garrilio.com.garrilio_freeanimevietsub.utils.Base64Utils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;
import garrilio.com.garrilio_freeanimevietsub.view.watchfilm.WatchFilmActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;

/**
 * Film detail: reads the extra "bundle" {favouritedataitem, url, title} its callers pass, loads the
 * film by url, shows it with its related films, toggles it as a favourite and opens the player.
 */
public class InforActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, InforView {

    /**
     * Set only in init when a connection exists; isLogin and getUid read it, so they must not run
     * before init has taken that branch.
     */
    private FirebaseAuth auth;
    /**
     * Exists only after init has found both a connection and a signed-in user.
     */
    private InforPresenter inforPresenter;
    private FavouriteDataItem favouriteDataItem;
    private String url;
    /**
     * Null until the presenter delivers the film; goToWatchFilm does nothing while it is null.
     */
    private ListData film;
    /**
     * Starts false, is set from the stored favourite entry, and is then flipped by the presenter's
     * add and remove callbacks.
     */
    private boolean isFavourite;

    private CircleProgressBar progressbar;
    private TextView tv_favourite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Follows the auto-rotation preference: unspecified lets the device rotate, otherwise the
        // screen stays in portrait.
        setRequestedOrientation(Prefs.getBoolean("pref_auto_rotation", false) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_infor);
        progressbar = findViewById(R.id.progressbar);
        tv_favourite = findViewById(R.id.tv_favourite);
        findViewById(R.id.btn_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.tv_watch).setOnClickListener(v -> goToWatchFilm());
        // The toggle decides from isFavourite: remove goes by url alone, add sends the whole item.
        tv_favourite.setOnClickListener(v -> {
            if (isFavourite) {
                inforPresenter.removeFromFavouriteServer(url);
            } else {
                inforPresenter.addToFavouriteServer(favouriteDataItem);
            }
        });

        // Precondition: every caller passes this bundle with favouritedataitem and url, since both
        // are used later without checks.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        favouriteDataItem = bundle.getParcelable("favouritedataitem");
        url = bundle.getString("url");
        ((TextView) findViewById(R.id.tv_toolbar)).setText(bundle.getString("title", ""));
        // Runs after the widgets and extras are in place, because the load and the favourite check
        // use url and the button.
        init();
    }

    private void init() {
        // Order matters: the presenter exists before loading, and the favourite check runs after
        // it; both need a signed-in user because the favourite path uses the uid.
        if (isConnected()) {
            auth = FirebaseAuth.getInstance();
            if (isLogin()) {
                inforPresenter = new InforPresenterImpl(this);
                inforPresenter.loadDataFromServer(url);
                checkFavourite();
            } else {
                CustomToast.errorLong(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // This screen finishes, so going back from login does not return to a detail
                // screen that never loaded.
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
            }
        } else {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    /** The presenter has no check of its own: the toggle starts from the stored entry. */
    private void checkFavourite() {
        // Reads favourite/{uid}/{encoded url} once; the Base64 form lets the url serve as a key,
        // and an existing node means the film is a favourite.
        FirebaseDatabase.getInstance().getReference().child(FirebaseRefUtils.FAVOURITE.getValue())
                .child(getUid()).child(Base64Utils.encode(url))
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                        setFavourite(dataSnapshot.exists());
                    }

                    // A cancelled read leaves the toggle in its starting, not-favourite state.
                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                    }
                });
    }

    private void setFavourite(boolean favourite) {
        isFavourite = favourite;
        // The button text is set together with the flag, so the two always agree.
        tv_favourite.setText(favourite ? R.string.infor_favourite_remove : R.string.infor_favourite_add);
    }

    private void goToWatchFilm() {
        if (film == null) {
            return;
        }
        // The source is chosen from the detail url alone: any url containing animetvn.tv is
        // ANIMETVN, every other url ANIMEHAYTV.
        String source = url.contains("animetvn.tv") ? AnimeSource.ANIMETVN.getValue() : AnimeSource.ANIMEHAYTV.getValue();
        Bundle bundle = new Bundle();
        bundle.putString("url", film.getPlayUrl());
        bundle.putString("title", film.getName());
        bundle.putString("image", film.getCover());
        // The watched entry is keyed by the detail url, not the play url, and starts with zero
        // counters and null fields.
        bundle.putParcelable("epwatched", new EpWatchedModel(url, film.getName(), film.getContent(), film.getOtherName(),
                null, null, film.getThumbUrl(), source, 0, 0, null));
        startActivity(new Intent(this, WatchFilmActivity.class).putExtra("bundle", bundle));
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * A related film opens a new InforActivity with a favourite item holding only its url and
     * name; that screen's onSuccessLoadData fills in the rest because the thumb url is null.
     */
    private void goToRelated(ListRelatedItem item) {
        FavouriteDataItem related = new FavouriteDataItem();
        related.setInforUrl(item.getInforUrl());
        related.setName(item.getName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("favouritedataitem", related);
        bundle.putString("url", item.getInforUrl());
        bundle.putString("title", item.getName());
        startActivity(new Intent(this, InforActivity.class).putExtra("bundle", bundle));
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void loadImage(String imageUrl, ImageView into) {
        // A null or invalid url loads the error drawable directly instead of asking Picasso to
        // fetch it.
        if (URLUtil.isValidUrl(imageUrl)) {
            Picasso.with(this).load(imageUrl).error(R.drawable.error_loading_image).fit().centerCrop().into(into);
        } else {
            Picasso.with(this).load(R.drawable.error_loading_image).fit().centerCrop().into(into);
        }
    }

    @Override
    public void onSuccessLoadData(AnimetvnInforFilmResponse response) {
        // Kept for goToWatchFilm, which acts only once this has been set.
        film = response.getData().getListData();
        // A related film arrives with its name and url only: the favourite takes the rest from here.
        if (favouriteDataItem.getThumbUrl() == null) {
            favouriteDataItem.setThumbUrl(film.getThumbUrl());
            favouriteDataItem.setOtherName(film.getOtherName());
            favouriteDataItem.setYear(film.getYear());
            favouriteDataItem.setViewed(film.getViewed());
            // The episode count is stored as latest over total, for example "5/12" for episode 5
            // of 12.
            favouriteDataItem.setEpisode(film.getLatestEp() + "/" + film.getTotalEpisode());
        }
        ((TextView) findViewById(R.id.tv_toolbar)).setText(film.getName());
        ((TextView) findViewById(R.id.tv_name)).setText(film.getName());
        ((TextView) findViewById(R.id.tv_other_name)).setText(film.getOtherName());
        ((TextView) findViewById(R.id.tv_content)).setText(film.getContent());
        ((TextView) findViewById(R.id.tv_details)).setText(getString(R.string.infor_details, film.getYear(), film.getKind(),
                film.getLatestEp(), film.getTotalEpisode(), film.getViewed(), film.getFansub(), film.getProducer(),
                film.getRank(), film.getFollow()));
        loadImage(film.getCover(), findViewById(R.id.img_cover));
        loadImage(film.getThumbUrl(), findViewById(R.id.img_thumb));

        LinearLayout ln_related = findViewById(R.id.ln_related);
        // Cleared first, so a second delivery does not append the related list twice.
        ln_related.removeAllViews();
        if (response.getData().getListRelated() != null) {
            for (final ListRelatedItem item : response.getData().getListRelated()) {
                // The entry for this same film is skipped, so the list offers only other films.
                if (item.isCurrent()) {
                    continue;
                }
                TextView row = new TextView(this);
                row.setText(item.getName());
                // Padding values are in pixels, not dp.
                row.setPadding(0, 24, 0, 24);
                // item is final in each loop step, so each row opens its own film.
                row.setOnClickListener(v -> goToRelated(item));
                ln_related.addView(row);
            }
        }
    }

    @Override
    public void onSuccessAddFavourite(String message) {
        // The flag flips only after the presenter confirms, so a failed request leaves the button
        // as it was.
        setFavourite(true);
        CustomToast.successShort(this, message);
    }

    @Override
    public void onSuccessRemoveFavourite(String message) {
        setFavourite(false);
        CustomToast.successShort(this, message);
    }

    @Override
    public void onFail(String error) {
        CustomToast.errorShort(this, error);
    }

    @Override
    public void onFailWithSnackbar(String error, boolean isFailDatabase) {
        // The database-failure flag is not used here: both kinds of failure show the same short
        // snackbar.
        CustomToast.snackBarNormalShort(this, error);
    }

    @Override
    public void showProgressbar() {
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        progressbar.setVisibility(View.GONE);
    }

    @Override
    public boolean isLogin() {
        return auth.getCurrentUser() != null;
    }

    @Override
    public String getUid() {
        // Precondition: a user is signed in, as isLogin checked in init.
        return auth.getCurrentUser().getUid();
    }

    @Override
    public boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only losing the connection is reported; regaining it shows nothing and starts no load.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The reverse animation follows super.onBackPressed so that it applies to the finishing
        // transition.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
