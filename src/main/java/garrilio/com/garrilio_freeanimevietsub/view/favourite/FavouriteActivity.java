/*
 * Shows the signed-in user's favourites in a grid and opens a details screen for the tapped item.
 * onCreate fixes the orientation, binds views and calls init. init checks connectivity, then
 * Firebase sign-in, and only then creates a FavouritePresenterImpl, handing it this activity as
 * its FavouriteView, and asks it to load. A successful load stores the list in listItems and
 * builds the adapter around it, and the click handler reads from that same list by position.
 * Without sign-in the user is sent to the login screen and this activity finishes; onDestroy
 * releases the presenter's listener.
 */
package garrilio.com.garrilio_freeanimevietsub.view.favourite;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.favourite.FavouriteAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.favourite.FavouriteDataItem;
import garrilio.com.garrilio_freeanimevietsub.presenter.favourite.FavouritePresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.favourite.FavouritePresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class FavouriteActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, FavouriteView {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    /**
     * Created only in init when the device is online and a user is signed in, so it stays null on
     * every other path.
     */
    private FavouritePresenter favouritePresenter;
    /**
     * Null until the first successful load; the adapter and the click handler share this
     * reference, so an adapter position indexes this list.
     */
    private List<FavouriteDataItem> listItems;
    private FavouriteAdapter baseAdapter;
    /**
     * Assigned only in the connected branch of init; isLogin and getUid dereference it, so both
     * rely on init having reached that branch.
     */
    private FirebaseAuth auth;

    @OnClick(R.id.btn_back)
    void onClickBack() {
        onBackPressed();
    }

    /**
     * Finishing right after starting the login screen takes this screen off the back stack, so
     * Back from login does not return here; the transition call comes after both so the enter/exit
     * pair replaces the default animation.
     */
    private void goToLoginRegister() {
        startActivity(new Intent(FavouriteActivity.this, LoginRegisterActivity.class));
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    private void init() {
        // Order matters: auth must be assigned before isLogin reads it, and the presenter exists
        // only once sign-in is confirmed. When offline nothing is loaded and only the snackbar
        // message appears.
        if (isConnected()) {
            auth = FirebaseAuth.getInstance();
            if (isLogin()) {
                favouritePresenter = new FavouritePresenterImpl(this);
                favouritePresenter.loadDataFromServer();
            } else {
                CustomToast.errorLong(this,"Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                goToLoginRegister();
            }
        } else {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    /**
     * Runs on every successful load, so each call builds a fresh adapter and layout manager around
     * the latest list instead of updating the old adapter.
     */
    private void setupRecyclerview() {
        // Tells RecyclerView that adapter changes do not resize the view itself, so it can skip a
        // full relayout of its parent.
        recyclerview.setHasFixedSize(true);
        baseAdapter = new FavouriteAdapter(this, listItems);
        baseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position comes from the adapter and indexes listItems directly, which holds
                // because the adapter was built on this same list.
                final String inforUrl = listItems.get(position).getInforUrl();
                final String title = listItems.get(position).getName();
                // A null or malformed URL stops navigation with an error toast instead of opening
                // the details screen.
                if (URLUtil.isValidUrl(inforUrl)) {
                    Intent intent = new Intent(FavouriteActivity.this, InforActivity.class);
                    // The item, its URL and its title travel in one nested Bundle under the extra
                    // key "bundle"; these keys are what the receiving activity has to read.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("favouritedataitem", listItems.get(position));
                    bundle.putString("url", inforUrl);
                    bundle.putString("title", title);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    CustomToast.errorShort(FavouriteActivity.this, "Đường dẫn không hợp lệ ! Hãy thử lại !");
                }
            }
        });
        // Portrait gets 3 columns; any other orientation value, landscape included, gets 5.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        }
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(baseAdapter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public void onBackPressed() {
        // The reverse animation pair is applied after the default back handling finishes the
        // activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home item closes this screen with the same animation as Back; other items
        // fall through to the default handling.
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is set before the layout is inflated; with pref_auto_rotation unset or false
        // the screen is locked to portrait, so the 5-column grid appears only once rotation is
        // enabled.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_favourite);
        // Binding must come before init, because the load it starts ends in callbacks that use the
        // bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The live favourites listener would outlive this screen.
        if (favouritePresenter != null) {
            // The null check covers the offline and signed-out paths of init, where no presenter
            // was created.
            favouritePresenter.removeListener();
        }
        super.onDestroy();
    }

    @Override
    public boolean isConnected() {
        // Asks the shared connectivity helper at call time; nothing is cached here.
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is announced; regaining it starts no reload here.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public boolean isLogin() {
        // Signed in means Firebase reports a current user; auth must already be set by init.
        return auth.getCurrentUser() != null;
    }

    @Override
    public void showProgressbar() {
        // The null check keeps a late callback from throwing once unbind has cleared the bound
        // view fields.
        if (progressbar != null) {
            progressbar.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark, android.R.color.holo_red_dark);
            progressbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgressbar() {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessLoadDataServer(List<FavouriteDataItem> items) {
        // The list is stored before the adapter is built because the click handler reads positions
        // from this field.
        listItems = items;
        setupRecyclerview();
    }

    @Override
    public void onFail(String error) {
        CustomToast.errorShort(this, error);
    }

    @Override
    public void onFailWithSnackbar(String error, boolean isShowSnackbar) {
        // With the snackbar, the message stays until the user taps the retry action, which
        // dismisses it and reruns the load through the existing presenter; a null message shows as
        // empty text. Otherwise the message goes unchanged to the short custom snackbar.
        if (isShowSnackbar) {
            SnackbarManager.show(Snackbar.with(this)
                    .type(SnackbarType.MULTI_LINE)
                    .text(error == null ? "" : error)
                    .actionLabel("Thử lại")
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .dismissOnActionClicked(true)
                    .actionListener(new ActionClickListener() {
                        @Override
                        public void onActionClicked(Snackbar snackbar) {
                            favouritePresenter.loadDataFromServer();
                        }
                    }));
        } else {
            CustomToast.snackBarNormalShort(this, error);
        }
    }

    @Override
    public String getUid() {
        // Precondition: a user is signed in and init has set auth, since getCurrentUser() returns
        // null when nobody is signed in.
        return auth.getCurrentUser().getUid();
    }
}
