/*
 * Builds the home screen: once the device is online and a user is signed in, it asks a presenter
 * to load home data and redraws the screen from the presenter's callbacks. onSuccessLoadData
 * stores the carousel list and the grouped list in fields. It then rebuilds the carousel, the
 * vertical list and the shortcut panel from them, and may show a one-time intro tip. The click
 * listeners read those same fields when the user taps, so they always use the most recent load.
 * The order matters: ButterKnife binds the views before init runs, and homePresenter is created
 * before the pull-to-refresh and retry actions that call it can exist. The remaining annotated
 * handlers each open a listing screen for one fixed category.
 */
package garrilio.com.garrilio_freeanimevietsub.view.home;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.home.HomeMainAdapter;
import garrilio.com.garrilio_freeanimevietsub.constants.Constants;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemMainClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.home.Data;
import garrilio.com.garrilio_freeanimevietsub.model.home.DataCarouselItem;
import garrilio.com.garrilio_freeanimevietsub.model.home.DatasItem;
import garrilio.com.garrilio_freeanimevietsub.presenter.home.HomePresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.home.HomePresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.BasePhimUrlPath;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToFavouriteDataItemUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim.AnimetvnLichChieuPhimActivity;
import garrilio.com.garrilio_freeanimevietsub.view.basetonghop.BasePhimTongHopActivity;
import garrilio.com.garrilio_freeanimevietsub.view.infor.InforActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.auth.FirebaseAuth;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import java.util.List;

/**
 * Acts as the view side of the home presenter contract and also receives connectivity change
 * callbacks.
 */
public class HomeFragment extends Fragment
        implements ConnectivityReceiver.ConnectivityReceiverListener, HomeView {

    /**
     * Created only in init, and only when the device is online and a user is signed in; the
     * refresh and retry actions call it.
     */
    private HomePresenter homePresenter;
    /**
     * Assigned in init before isLogin reads it, because isLogin dereferences it directly.
     */
    private FirebaseAuth auth;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.carouselView)
    CarouselView carouselView;
    @BindView(R.id.tv_intro_home)
    TextView tv_intro_home;
    @BindView(R.id.swipe_fresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.layoutGoTo)
    LinearLayout layoutGoTo;
    @BindView(R.id.layoutGoToAnimetvn_1)
    LinearLayout layoutGoToAnimetvn_1;
    @BindView(R.id.layoutGoToAnimetvn_2)
    LinearLayout layoutGoToAnimetvn_2;
    @BindView(R.id.layoutGoToAnimehaytv_1)
    LinearLayout layoutGoToAnimehaytv_1;
    @BindView(R.id.layoutGoToAnimehaytv_2)
    LinearLayout layoutGoToAnimehaytv_2;
    /**
     * Groups of items from the last successful load; the list click listener indexes into it by
     * group and by item.
     */
    private List<DatasItem> listItems;
    /**
     * Carousel entries from the last successful load; both the page builder and the page click
     * listener read it by position.
     */
    private List<DataCarouselItem> listCarouselItems;
    /**
     * Replaced with a new adapter on every successful load; stays null until the first one.
     */
    private HomeMainAdapter mainAdapter;
    View view;

    /**
     * Returns a fresh fragment with no arguments; all of its state comes from the load that starts
     * in onCreateView.
     */
    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    /**
     * Runs the entry checks in a fixed order: connectivity, then sign-in, then loading. If either
     * check fails, no presenter is created and nothing loads.
     */
    private void init(){
        if(isConnected()){
            // Must be assigned before isLogin is called on the next line.
            auth = FirebaseAuth.getInstance();
            //kiem tra dieu kien co dang nhap thanh cong vao he thong hay ko ?
            if (isLogin()) {
                // The presenter is created before setupRefreshLayout so the refresh listener never
                // runs without it. The first load starts only after both are in place.
                homePresenter = new HomePresenterImpl(this);
                setupRefreshLayout();
                homePresenter.loadDataFromServer();
            } else {
                CustomToast.errorLong(getActivity(), "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // Leaving for the login screen also closes the hosting activity, so this fragment
                // goes away with it.
                goToLoginRegister();
            }

        }else {
            CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    private void goToLoginRegister(){
        Intent i = new Intent(getActivity(), LoginRegisterActivity.class);
        startActivity(i);
        // Closing the activity keeps the user from returning to a home screen that cannot load
        // while signed out.
        getActivity().finish();
        // Called right after startActivity and finish so the custom enter and exit animations
        // replace the default transition.
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before init, because init reaches swipeRefreshLayout through
        // setupRefreshLayout.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Fills the carousel from listCarouselItems. A null or empty list hides the carousel entirely
     * instead of showing an empty pager.
     */
    private void setupCarouselView(){
        if(listCarouselItems != null && listCarouselItems.size()> 0){
            // Pages are built on demand from their position. Position n shows entry n of
            // listCarouselItems, so the list and the page count must stay the same size.
            carouselView.setViewListener(new ViewListener() {
                @Override
                public View setViewForPosition(int position) {
                    // The page view is inflated without a parent and handed back to the carousel,
                    // which places it.
                    View customView = getLayoutInflater().inflate(R.layout.custom_view_carousel, null);
                    DataCarouselItem dataCarouselItem = listCarouselItems.get(position);
                    ImageView imageView = customView.findViewById(R.id.imageview);
                    // Only a well-formed URL is passed to Picasso. The error drawable covers
                    // downloads that fail after that point.
                    if(URLUtil.isValidUrl(dataCarouselItem.getCover())){
                        Picasso.with(getActivity())
                                .load(dataCarouselItem.getCover())
                                .fit()
                                .centerCrop()
                                .error(R.drawable.cover404)
                                .into(imageView);
                    }else {
                        // A cover that is not a valid URL never reaches the network; the
                        // placeholder drawable is shown directly.
                        Picasso.with(getActivity())
                                .load(R.drawable.cover404)
                                .fit()
                                .centerCrop()
                                .into(imageView);
                    }
                    TextView tvName = customView.findViewById(R.id.tv_name);
                    TextView tvEp = customView.findViewById(R.id.tv_ep);
                    TextView tvDes = customView.findViewById(R.id.tv_des);

                    // Null name, episode or description fields show "..." instead of leaving the
                    // text view empty.
                    tvName.setText(dataCarouselItem.getName()!=null? dataCarouselItem.getName():"...");
                    tvEp.setText(dataCarouselItem.getEpisode()!=null? dataCarouselItem.getEpisode():"...");
                    tvDes.setText(dataCarouselItem.getDescription()!=null? dataCarouselItem.getDescription():"...");

                    return customView;
                }
            });
            // Tells the carousel how many positions to ask for; with 5 entries it requests
            // positions 0 to 4.
            carouselView.setPageCount(listCarouselItems.size());
            carouselView.setImageClickListener(new ImageClickListener() {
                @Override
                public void onClick(int position) {
                    // The entry is read when the tap happens, so it comes from whatever list the
                    // latest load stored.
                    String inforUrl = listCarouselItems.get(position).getInforUrl();
                    String name = listCarouselItems.get(position).getName();
                    if(URLUtil.isValidUrl(inforUrl)){
                        Intent intent = new Intent(getActivity(), InforActivity.class);
                        Bundle bundle = new Bundle();
                        // InforActivity receives one "bundle" extra holding the converted
                        // favourite item, the info URL and the title under fixed keys. The
                        // receiving side must read the same keys.
                        bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils.convertFavouriteDataItem(listCarouselItems.get(position)));
                        bundle.putString("url", inforUrl);
                        bundle.putString("title",name);
                        intent.putExtra("bundle", bundle);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                    }else {
                        // A malformed info URL only shows an error toast; no screen is opened.
                        CustomToast.errorShort(getActivity(),"Đường dẫn không hợp lệ ! Hãy thử lại !");
                    }
                }
            });
            carouselView.setVisibility(View.VISIBLE);
        }else {
            carouselView.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a one-time highlight on the intro text. Because cancelable is false, the tip closes
     * only when the user taps the target.
     */
    private void setupTapTargetViewRecyclerview() {
        TapTargetView.showFor(getActivity(),
                TapTarget.forView(tv_intro_home, "Danh sách phim", "Vuốt sang trái để thấy nhiều phim hơn")
                        .outerCircleAlpha(0.96f) // độ mờ vòng tròn
                        .targetCircleColor(R.color.colorSubText) // màu vòng tròn
                        .titleTextSize(20) // kích thước tiêu đề
                        .titleTextColor(R.color.white) // màu của tiêu đề
                        .descriptionTextSize(10) // kích thước của miêu tả
                        .descriptionTextColor(R.color.white) // màu miêu tả
                        .textColor(R.color.white) // màu chữ
                        .textTypeface(Typeface.SANS_SERIF) // kiểu chữ
                        .dimColor(R.color.black) // color của phầm mờ dimmed đầy
                        .drawShadow(true) // có đổ bóng
                        .cancelable(false) // không thể hủy
                        .tintTarget(true) // tô màu mục tiêu
                        .transparentTarget(false) // mục tiêu không trong suốt
                        .targetRadius(60), // Bán kính vòng tròn
                new TapTargetView.Listener() {
                    @Override
                    public void onTargetClick(TapTargetView view) {
                        // The super call runs before the tip is dismissed manually with animation.
                        super.onTargetClick(view);
                        view.dismiss(true);
                        // Storing false here is what makes onSuccessLoadData skip the tip on later
                        // loads.
                        Prefs.putBoolean("first_time_home_animetvn1", false);
                        tv_intro_home.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Builds a new adapter over listItems on every successful load, so a refresh replaces the
     * whole list instead of updating rows in place.
     */
    private void setupRecyclerview() {
        mainAdapter = new HomeMainAdapter(getActivity(), listItems);
        mainAdapter.setOnItemMainClickListener(new ItemMainClickListener() {
            @Override
            public void onItemClick(int groupPosition, int itemPosition) {
                // groupPosition indexes listItems and itemPosition indexes that group's data. For
                // example, (1, 3) is the fourth item of the second group.
                String inforUrl = listItems.get(groupPosition).getData().get(itemPosition).getInforUrl();
                String name = listItems.get(groupPosition).getData().get(itemPosition).getName();
                if(URLUtil.isValidUrl(inforUrl)){
                    Intent intent = new Intent(getActivity(), InforActivity.class);
                    Bundle bundle = new Bundle();
                    // The same bundle layout as the carousel click, so InforActivity handles both
                    // entry points the same way.
                    bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils.convertFavouriteDataItem(listItems.get(groupPosition).getData().get(itemPosition)));
                    bundle.putString("url", inforUrl);
                    bundle.putString("title",name);
                    intent.putExtra("bundle", bundle);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }else {
                    CustomToast.errorShort(getActivity(),"Đường dẫn không hợp lệ ! Hãy thử lại !");
                }


            }
        });
        // The list's size does not depend on its contents, so adapter changes don't force a full
        // re-layout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so that the enclosing scroll container handles the drag.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                // Flings are still forwarded to the nested scrolling parent, with consumed set to
                // false.
                recyclerView.dispatchNestedFling(velocityX, velocityY, false);
                // Returning false leaves RecyclerView to run its own default fling as well.
                return false;
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A grid with one span and vertical orientation lays the groups out as a single column,
        // one group per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mainAdapter);
    }

    private void setupRefreshLayout(){
        // The spinner cycles through these four colours while a refresh is running.
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // show dang loading
                swipeRefreshLayout.setRefreshing(true);
                // Safe to call here only because this listener is installed after homePresenter is
                // created in init.
                homePresenter.loadDataFromServer();
            }
        });
    }

    /**
     * Shows the shortcut panel and the row pair for the active site stored in prefs, which
     * defaults to "animehaytv" when unset.
     */
    private void showHideLayoutGoTo() {
        layoutGoTo.setVisibility(View.VISIBLE);
        // chay cho layout animetvn
        if (Prefs.getString("active_website", "animehaytv").equals("animetvn")) {
            layoutGoToAnimetvn_1.setVisibility(View.VISIBLE);
            layoutGoToAnimetvn_2.setVisibility(View.VISIBLE);
            layoutGoToAnimehaytv_1.setVisibility(View.GONE);
            layoutGoToAnimehaytv_2.setVisibility(View.GONE);
        }
        // chay cho layout animehaytv
        else if (Prefs.getString("active_website", "animehaytv").equals("animehaytv")) {
            layoutGoToAnimetvn_1.setVisibility(View.GONE);
            layoutGoToAnimetvn_2.setVisibility(View.GONE);
            layoutGoToAnimehaytv_1.setVisibility(View.VISIBLE);
            layoutGoToAnimehaytv_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isConnected() {
        // Reads the connection state from ConnectivityReceiver's static check instead of from
        // state held by this fragment.
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public boolean isLogin() {
        // Signed in means Firebase reports a current user. auth must already be set, which init
        // does just before calling this.
        return auth.getCurrentUser() != null ? true : false;
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported. Getting the connection back shows nothing and does
        // not start a reload.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void showProgressbar() {
        // The null check lets progress calls that come in while no view is bound return without
        // doing anything.
        if(progressbar!=null){
            // The colours are reapplied on every show, before the bar is made visible.
            progressbar.setColorSchemeResources(
                    android.R.color.holo_green_dark,
                    android.R.color.holo_orange_dark,
                    android.R.color.holo_blue_dark,
                    android.R.color.holo_red_dark
            );
            progressbar.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void hideProgressbar() {
        if(progressbar!=null){
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccessLoadData(Data data) {
        // Both lists are stored before any setup call, because the setup methods and their
        // listeners read them from the fields.
        listItems = data.getDatas();
        listCarouselItems = data.getDataCarousel();
        // setup carousel view
        setupCarouselView();
        // setup recyclerview
        setupRecyclerview();
        // hien thi layout goto tren moi trang item
        showHideLayoutGoTo();
        // tap target view
        if(listItems!=null && listItems.size()>0){
            // The tip shows only while the first-time flag is still at its default of true and the
            // active site is "animetvn". Any other site hides the intro text.
            if(Prefs.getBoolean("first_time_home_animetvn1",true)
                    && Prefs.getString("active_website","animehaytv").equals("animetvn")){
                // The intro text is made visible first because the tip is anchored to this view.
                tv_intro_home.setVisibility(View.VISIBLE);
                setupTapTargetViewRecyclerview();
            }else {
                tv_intro_home.setVisibility(View.GONE);
            }
        }

        // Stops the pull-to-refresh spinner whether this load came from init, a swipe or a retry.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailLoadData(String error) {
        // show toast loi
        CustomToast.errorShort(getActivity(), error);
        // Stops the refresh spinner on failure too, so it doesn't keep spinning after the error
        // toast.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onFailLoadDataWithSnackbar(String error, boolean snackBarType) {
        // show snackbar hoac toast loi
        if(snackBarType)
            SnackbarManager.show(
                    Snackbar.with(getActivity())
                            .type(SnackbarType.MULTI_LINE)
                            .text(error==null? "": error)
                            .actionLabel("Thử lại")
                            .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                            .dismissOnActionClicked(true)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    // Retry runs the same presenter load as pull-to-refresh. The
                                    // snackbar closes itself when its action is tapped.
                                    homePresenter.loadDataFromServer();
                                }
                            })
            );
        else
            CustomToast.snackBarNormalShort(getActivity(), error);
        // Ends the refresh state in both snackbar branches.
        if(swipeRefreshLayout != null){
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.goToAnimeMoiCapNhatAnimehaytv)
    void onClickGoToAnimeMoiCapNhatAnimehaytv() {
        // Each category handler opens the shared listing screen with four extras: a title, a URL
        // path, a list of values and a list of paths. The extra keys come from BasePhimUrlPath and
        // the two lists come from Constants.
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_HOME_LATEST.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_HOME_LATEST_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiHomeLatestAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiHomeLatestAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToAnimeMuaAnimetvn)
    void onClickGoToAnimeMua() {
        // Same four-extra layout as above, filled with the animetvn seasonal anime title, path and
        // lists.
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMETVN_ANIMEMUA.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_ANIMEMUA_ANIMETVN.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueAnimeMuaAnimetvn);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathAnimeMuaAnimetvn);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToCnAnimationAnimehaytv)
    void onClickGoToCNAnimationAnimehaytv() {
        // Same four-extra layout, filled with the animehaytv CN animation title, path and lists.
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_CNANIMATION.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_CNANIMATION_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiCNAnimationAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiCNAnimationAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToHoatHinhAnimehaytv)
    void onClickGoToHoatHinhAnimehaytv() {
        // Same four-extra layout, filled with the animehaytv HoatHinh title, path and lists.
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_HOATHINH.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_HOATHINH_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiHoatHinhAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiHoatHinhAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToLichChieuPhimAnimetvn)
    void onClickGoToLichChieuPhim() {
        // Unlike the other handlers, this one opens its own schedule screen and passes no extras.
        Intent intent = new Intent(getActivity(), AnimetvnLichChieuPhimActivity.class);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToLoaiPhimAnimetvn)
    void onClickGoToLoaiPhim() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animetvn LoaiPhim title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMETVN_LOAIPHIM.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_LOAIPHIM_ANIMETVN.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueLoaiPhimAnimetvn);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathLoaiPhimAnimetvn);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

    }

    @OnClick(R.id.goToNamPhatHanhAnimehaytv)
    void onClickGoToNamPhatHanhAnimehaytv() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animehaytv NamPhatHanh title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_NAMPHATHANH.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_NAMPHATHANH_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiNamPhatHanhAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiNamPhatHanhAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToNhomDichAnimetvn)
    void onClickGoToNhomDich() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animetvn NhomDich title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMETVN_NHOMDICH.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_NHOMDICH_ANIMETVN.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueNhomDichAnimetvn);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathNhomDichAnimetvn);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToPhimBoAnimehaytv)
    void onClickGoToPhimBoAnimehaytv() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animehaytv PhimBo title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_PHIMBO.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_PHIMBO_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiPhimBoAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiPhimBoAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToPhimLeAnimehaytv)
    void onClickGoToPhimLeAnimehaytv() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animehaytv PhimLe title, path and the
        // listPathTheLoaiPhimleAnimehaytv list.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_PHIMLE.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_PHIMLE_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiPhimLeAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiPhimleAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToTheLoaiAnimetvn)
    void onClickGoToTheLoai() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animetvn TheLoai title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMETVN_THELOAI.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_THELOAI_ANIMETVN.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiAnimetvn);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiAnimetvn);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @OnClick(R.id.goToTheLoaiAnimeAnimehaytv)
    void onClickGoToTheLoaiAnimeAnimehaytv() {
        Intent intent = new Intent(getActivity(), BasePhimTongHopActivity.class);
        // Same four-extra layout, filled with the animehaytv anime title, path and lists.
        intent.putExtra(BasePhimUrlPath.BASEPHIM_TITLE_KEY.getValue(), BasePhimUrlPath.TITLE_ANIMEHAYTV_ANIME.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_URL_PATH_KEY.getValue(), BasePhimUrlPath.URL_PATH_ANIME_ANIMEHAYTV.getValue());
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_VALUE_KEY.getValue(), Constants.listValueTheLoaiAnimeAnimehaytv);
        intent.putExtra(BasePhimUrlPath.BASEPHIM_LIST_PATH_KEY.getValue(), Constants.listPathTheLoaiAnimeAnimehaytv);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter exists only after the first successful load. When it does, every row is
        // rebound so the rows lay themselves out again for the new configuration.
        if(mainAdapter!=null){
            mainAdapter.notifyDataSetChanged();
        }
    }
}
