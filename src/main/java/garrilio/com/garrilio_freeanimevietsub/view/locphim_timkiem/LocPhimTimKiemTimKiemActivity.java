/*
 * Shows a film search screen for a signed-in user: a keyword search and, when the active website
 * preference is "animetvn", extra filters chosen from fixed Quy, Nam, Kieu and TheLoai lists.
 * onCreate binds the views and runs init, which checks connectivity and login, then creates the
 * presenter and the search view listener. A submitted query, an applied filter or a tapped page
 * number updates key, page or the temp indices and calls loadData, which hands everything to the
 * presenter. The presenter reports back through showProgressbar, onSuccessLoadData and the onFail
 * callbacks. A successful load rebuilds both grids, commits the pending filter, and stores the
 * keyword as a search suggestion in Prefs.
 */
package garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop.BasePhimTongHopAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.basephimtonghop.BasePhimTongHopPageAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.FilterClickListener;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.BasePhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListDataItem;
import garrilio.com.garrilio_freeanimevietsub.model.basephim.ListPageItem;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.DummyDataLocPhimAnimetvn;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.LocPhimTimKiemModel;
import garrilio.com.garrilio_freeanimevietsub.model.locphim_timkiem.SparseBooleanArrayParcelable;
import garrilio.com.garrilio_freeanimevietsub.presenter.locphim_timkiem.LocPhimTimKiemPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.locphim_timkiem.LocPhimTimKiemPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToFavouriteDataItemUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.auth.FirebaseAuth;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the view side of the presenter, which calls the progress, success and failure methods
 * below, and also receives network change callbacks from ConnectivityReceiver.
 */
public class LocPhimTimKiemTimKiemActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, LocPhimTimKiemView {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until then.
     */
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.layout_page)
    RelativeLayout layout_page;
    @BindView(R.id.recyclerview_page)
    RecyclerView recyclerview_page;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;
    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.img_intro_search)
    ImageView img_intro_search;

    /**
     * Both lists are replaced on every successful load and the adapters are recreated over them,
     * so no adapter keeps a stale list.
     */
    private List<ListDataItem> listItems;
    private List<ListPageItem> listItemsPage;
    private BasePhimTongHopAdapter baseAdapter;
    private BasePhimTongHopPageAdapter basePageAdapter;
    /**
     * Committed filter selection: the indices used by the last successful load. The bottom sheet
     * opens with these, so a failed load leaves the sheet showing the previous working choice.
     */
    private int indexQuy = 0, indexNam = 0, indexKieu = 0;
    private SparseBooleanArray indexTheLoai = new SparseBooleanArray();
    /**
     * key stays empty until a query is submitted. page is a String because it is taken straight
     * from a page item's name.
     */
    private String key = "", page = "1";

    private LocPhimTimKiemPresenter locPhimTimKiemPresenter;

    /**
     * Pending filter selection written by the bottom sheet and read by loadData. It is copied into
     * the committed fields only in onSuccessLoadData.
     */
    private int tempIndexQuy = 0, tempIndexNam = 0, tempIndexKieu = 0;
    private SparseBooleanArray tempIndexTheLoai = new SparseBooleanArray();

    //animetvn
    @BindView(R.id.layout_filter)
    RelativeLayout layout_filter;
    /**
     * Decides both whether the filter button layout is visible and whether loadData sends filter
     * ids or empty strings.
     */
    private boolean isActiveFilter = false;
    /**
     * Fixed option lists read once when the activity is constructed. Each index field is a
     * position in one of these lists, with 0 as the starting choice.
     */
    private List<LocPhimTimKiemModel> listItemsQuy = DummyDataLocPhimAnimetvn.getListItemsQuy();
    private List<LocPhimTimKiemModel> listItemsNam = DummyDataLocPhimAnimetvn.getListItemsNam();
    private List<LocPhimTimKiemModel> listItemsKieu = DummyDataLocPhimAnimetvn.getListItemsKieu();
    private List<LocPhimTimKiemModel> listItemsTheLoai = DummyDataLocPhimAnimetvn.getListItemsTheLoai();

    /**
     * Replaced in init by a copy of the stored set, so adding keywords changes this copy and not
     * the set returned by Prefs.
     */
    private Set<String> listSuggestSearch = new HashSet<>();

    //firebase authentication
    private FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Free rotation only when the user enabled it in preferences, otherwise the screen is
        // locked to portrait.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout must be set before ButterKnife.bind, and binding must happen before init,
        // which touches the toolbar, filter layout and search view.
        setContentView(R.layout.activity_loc_phim_timkiem);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search bar, and leaves the screen only on a second press.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
            finish();
            // Plays the reverse slide animation when leaving.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid with 3 columns in portrait and 5 in landscape, the same rule
        // setRecyclerview uses.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(LocPhimTimKiemTimKiemActivity.this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(LocPhimTimKiemTimKiemActivity.this, 5, GridLayoutManager.VERTICAL, false));
        }
    }

    private void init() {
        // When offline, only a message is shown: auth, the toolbar, the presenter and the search
        // listener are all left unset.
        if (isConnected()) {
            //khởi tạo firebase authentication
            auth = FirebaseAuth.getInstance();

            //thiết lập toolbar
            setUpToolbar();

            //hiện hoặc ẩn filter layout
            showHideFilterLayout();

            //lấy list từ khoá search (bản sao để lưu lại được khi thay đổi)
            listSuggestSearch = new HashSet<>(Prefs.getStringSet("save_suggest_search_keyword", new HashSet<String>()));

            //kiểm tra đã đăng nhập ?
            if (isLogin()) {

                //nếu lần đầu
                if (Prefs.getBoolean("first_time_search_locphim_animetvn1", true)) {
                    // The search tutorial runs only while its first-time flag is still true. The
                    // flag is cleared when the user taps the target.
                    setupTapTargetViewSearch();
                }

                // The presenter is created only for signed-in users. loadData depends on it and
                // can only be reached through the listeners registered afterwards.
                locPhimTimKiemPresenter = new LocPhimTimKiemPresenterImpl(this);

                // Registered after the presenter exists, because submitting a query calls loadData
                // right away.
                onSearchViewListener();

            } else {
                CustomToast.errorLong(LocPhimTimKiemTimKiemActivity.this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // Sends the user to sign in, and this screen is closed there.
                goToLoginRegister();
            }

        } else {
            // Offline at startup: nothing else is set up, so this screen cannot search until it is
            // opened again.
            CustomToast.snackBarNormalShort(LocPhimTimKiemTimKiemActivity.this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    //
    // hàm khởi tạo tác ghi chú phần tìm kiếm nâng cao
    //
    private void setupTapTargetViewFilter() {
        // Second tutorial step, pointing at the filter layout. It starts only from the search
        // tutorial's click handler, while its own first-time flag is still true.
        TapTargetView.showFor(this,
                TapTarget.forView(findViewById(R.id.layout_filter), "Chức năng tìm kiếm nâng cao", "Dùng để lọc phim, tìm kiếm phim nâng cao")
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(10)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // Dim behind the view with the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(60),                  // Specify the target radius (in dp)
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        // cancelable(false) means only a tap on the target dismisses it, and that
                        // tap also marks this tutorial as seen.
                        view.dismiss(true);
                        Prefs.putBoolean("first_time_filter_locphim_animetvn1", false);
                    }
                });
    }

    //
    // hàm khởi tạo tác ghi chú phần tìm kiếm nhanh
    //
    private void setupTapTargetViewSearch() {

        // The intro image is made visible so the tap target has an on-screen view to circle. It is
        // hidden again once the user taps it.
        img_intro_search.setVisibility(View.VISIBLE);

        TapTargetView.showFor(this,
                TapTarget.forView(img_intro_search, "Mở thanh tìm kiếm phim", "Dùng để mở thanh tìm kiếm phim")
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.colorSubText)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(10)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.white)  // Specify the color of the description text
                        .textColor(R.color.white)            // Specify a color for both the title and description text
                        .textTypeface(Typeface.SANS_SERIF)  // Specify a typeface for the text
                        .dimColor(R.color.black)            // Dim behind the view with the given color
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(false)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(60),                  // Specify the target radius (in dp)
                new TapTargetView.Listener() {          // The listener can listen for regular clicks, long clicks or cancels
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        super.onTargetClick(view);
                        view.dismiss(true);
                        img_intro_search.setVisibility(View.GONE);
                        // Marks the search tutorial as seen before chaining to the filter
                        // tutorial, so neither repeats on the next visit.
                        Prefs.putBoolean("first_time_search_locphim_animetvn1", false);

                        //lần đầu thì hiện tiếp hướng dẫn phần tìm kiếm nâng cao
                        if (Prefs.getBoolean("first_time_filter_locphim_animetvn1", true)) {
                            // Runs the filter tutorial right after the search one, only if it has
                            // not been shown before.
                            setupTapTargetViewFilter();
                        }
                    }
                });
    }

    //
    //hiện hoặc ẩn filter layout
    //
    private void showHideFilterLayout() {
        // Reads the active website preference, using "animehaytv" when it is unset, and compares
        // it ignoring case. Only "animetvn" turns the filter on, and isActiveFilter starts out
        // false.
        if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animetvn")) {
            isActiveFilter = true;
        } else {
            if (Prefs.getString("active_website", "animehaytv").equalsIgnoreCase("animetvn")) {
                isActiveFilter = false;
            }
        }

        // The filter button area is hidden entirely when filtering does not apply to the active
        // site.
        layout_filter.setVisibility(isActiveFilter ? View.VISIBLE : View.GONE);
    }

    //
    // hàm load data
    //
    private void loadData() {
        // The presenter collects the checked TheLoai entries from the pending selection and
        // encodes them with base64TheLoaiEnCode. A null or empty selection sends an empty string.
        String theLoaiValue = locPhimTimKiemPresenter.getCheckBoxTheLoaiValue(tempIndexTheLoai, listItemsTheLoai) != null && locPhimTimKiemPresenter.getCheckBoxTheLoaiValue(tempIndexTheLoai, listItemsTheLoai).length() > 0
                ? locPhimTimKiemPresenter.base64TheLoaiEnCode(locPhimTimKiemPresenter.getCheckBoxTheLoaiValue(tempIndexTheLoai, listItemsTheLoai)) : "";
        // With filtering on, the ids of the pending Quy, Nam and Kieu entries are sent. For
        // example, tempIndexNam 2 sends listItemsNam.get(2).getId().
        if (isActiveFilter) {
            locPhimTimKiemPresenter.loadDataFromServer(key, listItemsQuy.get(tempIndexQuy).getId(), listItemsNam.get(tempIndexNam).getId(), listItemsKieu.get(tempIndexKieu).getId(), theLoaiValue, page);
        } else {
            // Without filtering, every filter argument is an empty string, so only the keyword and
            // page take effect.
            locPhimTimKiemPresenter.loadDataFromServer(key, "", "", "", "", page);
        }
    }

    //
    // khoi tao search view listener
    //
    private void onSearchViewListener() {
        //search view
        searchView.setVoiceSearch(false);
        // Suggestions are set only when at least one keyword has been saved.
        if (listSuggestSearch != null && listSuggestSearch.size() > 0) {
            searchView.setSuggestions(listSuggestSearch.toArray(new String[listSuggestSearch.size()]));
        }

        //listener
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A new keyword always restarts at page "1", so a page number left over from the
                // previous search is not reused.
                key = query;
                // The toolbar title shows the submitted keyword.
                tv_toolbar.setText("Tìm kiếm phim : " + key);
                page = "1";
                loadData();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Typing does not trigger a search. Only submitting does.
                return false;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Reopening the search bar fills in the current keyword so it can be edited.
                searchView.setQuery(key, false);
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        // Links the search view to the menu's search action, which is how the bar is opened from
        // the toolbar.
        searchView.setMenuItem(item);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button takes the same path as the back key.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Recreates the adapter over the current listItems on each successful load, and sets the
     * grid's column count from the current orientation.
     */
    private void setRecyclerview() {
        recyclerview.setHasFixedSize(true);
        baseAdapter = new BasePhimTongHopAdapter(this, listItems);
        baseAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Item data is read by position from listItems, the same list the adapter was
                // built with.
                final String url = listItems.get(position).getInforUrl();
                final String title = listItems.get(position).getName();
                // InforActivity opens only for a valid URL. Otherwise an error toast is shown and
                // nothing is launched.
                if (URLUtil.isValidUrl(url)) {
                    final Intent intent = new Intent(LocPhimTimKiemTimKiemActivity.this, InforActivity.class);
                    final Bundle bundle = new Bundle();
                    // The extras are packed in a Bundle stored under the key "bundle", with
                    // "favouritedataitem", "url" and "title" inside it.
                    bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils.convertFavouriteDataItem(listItems.get(position)));
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    CustomToast.errorShort(LocPhimTimKiemTimKiemActivity.this, "Đường dẫn không hợp lệ ! Hãy thử lại !");
                }
            }
        });

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recyclerview.setLayoutManager(new GridLayoutManager(LocPhimTimKiemTimKiemActivity.this, 3, GridLayoutManager.VERTICAL, false));
        } else {
            recyclerview.setLayoutManager(new GridLayoutManager(LocPhimTimKiemTimKiemActivity.this, 5, GridLayoutManager.VERTICAL, false));
        }
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(baseAdapter);
    }

    private void setupRecyclerviewPage() {
        recyclerview_page.setHasFixedSize(true);
        // The page bar is a single-row horizontal grid built over listItemsPage.
        basePageAdapter = new BasePhimTongHopPageAdapter(this, listItemsPage);
        recyclerview_page.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        basePageAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The page label becomes the requested page. For example, tapping an item named
                // "3" reloads with page "3", keeping the same key and pending filters.
                page = listItemsPage.get(position).getName();
                loadData();
            }
        });
        recyclerview_page.setItemAnimator(new DefaultItemAnimator());
        recyclerview_page.setAdapter(basePageAdapter);
    }

    //khởi tạo toolbar
    private void setUpToolbar() {
        setSupportActionBar(toolbar);
        // The action bar title is hidden because tv_toolbar shows the text instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean isConnected() {
        // Answers from ConnectivityReceiver's current state, and init checks it before doing any
        // setup.
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            // Only losing the connection is announced. Regaining it triggers nothing.
            CustomToast.snackBarNormalShort(LocPhimTimKiemTimKiemActivity.this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public boolean isLogin() {
        // Depends on auth, which init assigns just before calling this.
        return auth.getCurrentUser() != null;
    }

    @Override
    public void showProgressbar() {
        // Null checks guard against the presenter calling back when the bar is not bound.
        if (progressbar != null) {
            progressbar.setColorSchemeResources(android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark,
                    android.R.color.holo_red_dark);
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
    public void onFailLoadData(String message) {
        CustomToast.errorShort(LocPhimTimKiemTimKiemActivity.this, message);
    }

    @Override
    public void onFailLoadDataWithSnackbar(String message, boolean hasAction) {
        // With an action, an indefinite snackbar offers a retry that calls loadData again with the
        // same key, page and pending filters. A null message is shown as an empty string.
        if (hasAction) {
            SnackbarManager.show(Snackbar.with(LocPhimTimKiemTimKiemActivity.this)
                    .type(SnackbarType.MULTI_LINE)
                    .text(message == null ? "" : message)
                    .actionLabel("Thử lại")
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .dismissOnActionClicked(true)
                    .actionListener(new ActionClickListener() {
                        @Override
                        public void onActionClicked(Snackbar snackbar) {
                            loadData();
                        }
                    }));
        } else {
            // Without an action, a short snackbar just shows the message.
            CustomToast.snackBarNormalShort(LocPhimTimKiemTimKiemActivity.this, message);
        }
    }

    @Override
    public void onSuccessLoadData(BasePhimResponse basePhimResponse) {
        // The response's list data and page list replace the current lists before both grids are
        // rebuilt over them.
        listItems = basePhimResponse.getData().getListData();
        listItemsPage = basePhimResponse.getData().getListPage();

        setRecyclerview();
        setupRecyclerviewPage();

        // Only now does the pending filter become the committed one that the bottom sheet will
        // show next.
        indexQuy = tempIndexQuy;
        indexKieu = tempIndexKieu;
        indexNam = tempIndexNam;
        indexTheLoai = tempIndexTheLoai;

        // The page bar is shown only when the response has at least one page entry.
        layout_page.setVisibility(listItemsPage != null && listItemsPage.size() > 0 ? View.VISIBLE : View.GONE);

        // A keyword is saved as a suggestion only when it returned results. An empty result shows
        // an indefinite snackbar with a retry instead.
        if (listItems != null && listItems.size() > 0) {
            updateListSuggestSearch();
        } else {
            SnackbarManager.show(Snackbar.with(LocPhimTimKiemTimKiemActivity.this)
                    .type(SnackbarType.MULTI_LINE)
                    .text("Không tìm thấy phim với từ khóa : " + key + ". Hãy thử lại")
                    .actionLabel("Thử lại")
                    .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                    .dismissOnActionClicked(true)
                    .actionListener(new ActionClickListener() {
                        @Override
                        public void onActionClicked(Snackbar snackbar) {
                            loadData();
                        }
                    }));
        }

    }

    //
    // hàm khac
    //
    private void updateListSuggestSearch() {
        // An empty keyword (a filter alone) and keywords already in the set are skipped, so Prefs
        // is written only when a new keyword is added. The whole set is stored each time, and the
        // search view's suggestions are refreshed from it.
        if (!key.isEmpty() && !listSuggestSearch.contains(key)) {
            listSuggestSearch.add(key);
            Prefs.putStringSet("save_suggest_search_keyword", listSuggestSearch);

            if (searchView != null && listSuggestSearch != null && listSuggestSearch.size() > 0) {
                searchView.setSuggestions(listSuggestSearch.toArray(new String[listSuggestSearch.size()]));
            }
        }
    }

    /**
     * Opens the filter sheet preset with the committed indices. The TheLoai checks are wrapped in
     * SparseBooleanArrayParcelable so they can travel in the arguments Bundle.
     */
    public void showBottomSheetDialogFragment() {
        final BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("indexQuy", indexQuy);
        bundle.putInt("indexNam", indexNam);
        bundle.putInt("indexKieu", indexKieu);
        bundle.putParcelable("indexTheLoai", new SparseBooleanArrayParcelable(indexTheLoai));
        bottomSheetFragment.setArguments(bundle);
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        // When the user applies the filter, the sheet is dismissed, the choice is stored only as
        // pending, and a reload starts with the current key from page "1".
        bottomSheetFragment.onFilterClickListenner(new FilterClickListener() {
            @Override
            public void onFilterClickListener(int indexQuy, int indexNam, int indexKieu, SparseBooleanArray indexTheLoai) {
                bottomSheetFragment.dismiss();
                tempIndexQuy = indexQuy;
                tempIndexNam = indexNam;
                tempIndexKieu = indexKieu;
                tempIndexTheLoai = indexTheLoai;
                page = "1";
                loadData();
            }
        });
    }

    //
    // button onclick action
    //
    @OnClick(R.id.btn_back)
    void onClickBack() {
        // Same path as the back key, so an open search bar is closed first.
        onBackPressed();
    }

    @OnClick(R.id.layout_filter)
    void onClickFilter() {
        // Opens the filter sheet. The button sits in layout_filter, which is hidden unless
        // filtering is active.
        showBottomSheetDialogFragment();
    }

    //chuc nang chuyen den login register
    private void goToLoginRegister() {
        // This screen is finished after starting the login screen, so pressing back there does not
        // return to it.
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
