/*
 * Shows a paged grid of titles for one category, using a title, a URL path and optional parallel
 * value/path arrays taken from the launching Intent. onCreate fixes the orientation and binds the
 * views. init then checks connectivity and the Firebase login before it creates the presenter
 * (passing this activity as its view), reads the extras and calls setupSpinner, which sends the
 * first request for page "1". Each successful result replaces both lists and builds new adapters,
 * so every page or spinner change rebuilds both recyclers. Every request carries URLPATH, a path
 * (the listPath entry at the spinner's index, or "") and a page number string.
 */
package garrilio.com.garrilio_freeanimevietsub.view.basetonghop;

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
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop.BasePhimTongHopAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop.BasePhimTongHopPageAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListPageItem;
import garrilio.com.garrilio_freeanimevietsub.presenter.basephimtonghop.BasePhimTongHopPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.basephimtonghop.BasePhimTongHopPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.BasePhimUrlPath;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToFavouriteDataItemUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class BasePhimTongHopActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener, BasePhimTongHopView {

    /**
     * Key for the extras Bundle handed to InforActivity; the receiving side has to read the same
     * key.
     */
    private static final String BUNDLE = "bundle";
    /**
     * Both stay empty until getDataIntent runs; getStringExtra gives null for a missing extra, and
     * URLPATH is passed unchanged on every load.
     */
    private String BASENAME = "";
    private String URLPATH = "";
    /**
     * Parallel arrays: the spinner shows listValue, and its selected index is used to read
     * listPath, so listPath must be at least as long as listValue.
     */
    private String[] listValue;
    private String[] listPath;

    /**
     * Replaced by reference on each successful load; the click listeners read whatever list is
     * current by adapter position.
     */
    private List<ListDataItem> listItems;
    private List<ListPageItem> listItemsPage;

    private BasePhimTongHopAdapter baseAdapter;
    private BasePhimTongHopPageAdapter basePageAdapter;

    private BasePhimTongHopPresenter baseTongHopPresenter;

    /**
     * True only when listValue is non-empty; it decides whether the request path comes from
     * listPath or is "".
     */
    private boolean isActiveSpinner = false;
    private FirebaseAuth auth;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.recyclerview_page)
    RecyclerView recyclerview_page;
    @BindView(R.id.spinner)
    MaterialSpinner spinner;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With the preference unset (default false) the screen is locked to portrait.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.activity_animetvn_base_tong_hop);

        // Binding must follow setContentView and come before init, because getDataIntent already
        // writes to tv_toolbar.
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

    /**
     * auth is assigned before isLogin, which dereferences it. When offline, no presenter is
     * created and nothing loads, so only the warning appears. A missing user leads to the login
     * screen, and this activity finishes.
     */
    private void init() {
        if (isConnected()) {
            auth = FirebaseAuth.getInstance();
            if (isLogin()) {
                baseTongHopPresenter = new BasePhimTongHopPresenterImpl(this);
                getDataIntent();
                setupSpinner();
            } else {
                CustomToast.errorLong(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                goToLoginRegister();
            }
        } else {
            CustomToast.snackBarNormalShort(this,
                    "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    private void getDataIntent() {
        Intent intent = getIntent();
        BASENAME = intent.getStringExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue());
        URLPATH = intent.getStringExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue());
        listValue = intent.getStringArrayExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue());
        listPath = intent.getStringArrayExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue());

        // A null or empty array leaves the spinner inactive, so requests use an empty path.
        if (listValue != null && listValue.length > 0) {
            isActiveSpinner = true;
        }

        tv_toolbar.setText(BASENAME);
    }

    /**
     * Runs on every successful load, so each page gets a fresh adapter over the new listItems.
     */
    private void setRecyclerview() {
        recyclerview.setHasFixedSize(true);
        baseAdapter = new BasePhimTongHopAdapter(this, listItems);
        baseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String url = listItems.get(position).getInforUrl();
                String title = listItems.get(position).getName();
                // Only URLs that URLUtil accepts open InforActivity; any other URL shows an error
                // toast and stays here.
                if (URLUtil.isValidUrl(url)) {
                    Intent intent = new Intent(BasePhimTongHopActivity.this, InforActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail screen gets the item converted to a favourite item, plus its url
                    // and title, all inside one Bundle under BUNDLE.
                    bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils
                            .convertFavouriteDataItem(listItems.get(position)));
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtra(BUNDLE, bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    CustomToast.errorShort(BasePhimTongHopActivity.this,
                            "Đường dẫn không hợp lệ ! Hãy thử lại !");
                }
            }
        });

        // Three columns in portrait and five otherwise; onConfigurationChanged applies the same
        // rule.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        }
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(baseAdapter);
    }

    /**
     * Page buttons sit in a horizontal grid with a single row, so they scroll sideways.
     */
    private void setupRecyclerviewPage() {
        recyclerview_page.setHasFixedSize(true);
        basePageAdapter = new BasePhimTongHopPageAdapter(this, listItemsPage);
        recyclerview_page.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        basePageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The page item's name is sent as the page number. The path follows the current
                // spinner choice, so paging stays in the same category, e.g. selected index 2
                // requests listPath[2] with that page.
                String pagerNumber = listItemsPage.get(position).getName();
                String path = "";
                if (isActiveSpinner) {
                    path = listPath[spinner.getSelectedIndex()];
                }
                baseTongHopPresenter.loadDataFromServer(URLPATH, path, pagerNumber);
            }
        });
        recyclerview_page.setItemAnimator(new DefaultItemAnimator());
        recyclerview_page.setAdapter(basePageAdapter);
    }

    /**
     * Sends the first request: with an active spinner it uses listPath at the current selected
     * index, otherwise an empty path; both ask for page "1".
     */
    private void setupSpinner() {
        if (isActiveSpinner) {
            spinner.setVisibility(View.VISIBLE);
            spinner.setItems(listValue);
            spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {
                @Override
                public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                    // Emptying the current lists and notifying both adapters removes the old
                    // titles and pages while the new request runs. The null checks cover a
                    // selection made before any load has succeeded.
                    if (listItems != null && listItems.size() > 0)
                        listItems.clear();
                    if (listItemsPage != null && listItemsPage.size() > 0)
                        listItemsPage.clear();
                    if (baseAdapter != null)
                        baseAdapter.notifyDataSetChanged();
                    if (basePageAdapter != null)
                        basePageAdapter.notifyDataSetChanged();
                    String path = listPath[spinner.getSelectedIndex()];
                    // A new category always starts again at page "1".
                    String pagerNumber = "1";
                    baseTongHopPresenter.loadDataFromServer(URLPATH, path, pagerNumber);
                }
            });
            baseTongHopPresenter.loadDataFromServer(URLPATH,
                    listPath[spinner.getSelectedIndex()], "1");
        } else {
            spinner.setVisibility(View.GONE);
            baseTongHopPresenter.loadDataFromServer(URLPATH, "", "1");
        }
    }

    /**
     * finish keeps this screen out of the back stack, so going back from login does not return
     * here.
     */
    private void goToLoginRegister() {
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity and plays the reverse slide animation, matching the toolbar home
        // action.
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only the loss of connection is reported; a restored connection does not trigger a
        // reload.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this,
                    "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity handles itself. Replacing
        // the layout manager changes the column count while keeping the current adapter and data.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isLogin() {
        if (auth.getCurrentUser() != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void showProgressbar() {
        // The null check covers calls made after the view bindings have been cleared.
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
    public void onSuccessLoadData(BasePhimResponse response) {
        // Assumes response.getData() is non-null; both lists are taken as they are, without
        // copying.
        listItems = response.getData().getListData();
        listItemsPage = response.getData().getListPage();
        setRecyclerview();
        setupRecyclerviewPage();
    }

    @Override
    public void onFailLoadData(String message) {
        CustomToast.errorShort(this, message);
    }

    @Override
    public void onFailLoadDataWithSnackbar(String message, boolean allowReload) {
        // With allowReload, an indefinite snackbar offers a retry that reloads page "1" for the
        // current spinner path, and a null message shows as empty text. Without it, a short
        // snackbar shows the message.
        if (allowReload) {
            SnackbarManager.show(
                    Snackbar.with(this)
                            .type(SnackbarType.MULTI_LINE)
                            .text(message != null ? message : "")
                            .actionLabel("Thử lại")
                            .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                            .dismissOnActionClicked(true)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    if (isActiveSpinner) {
                                        baseTongHopPresenter.loadDataFromServer(URLPATH,
                                                listPath[spinner.getSelectedIndex()], "1");
                                    } else {
                                        baseTongHopPresenter.loadDataFromServer(URLPATH, "", "1");
                                    }
                                }
                            }));
        } else {
            CustomToast.snackBarNormalShort(this, message);
        }
    }
}
