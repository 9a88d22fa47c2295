/*
 * Shows a paged, ranked list of items fetched from a server, with two selectable layouts that
 * choose which path in listPath is loaded. onCreateView binds the views and calls init, which
 * checks connectivity and Firebase sign-in, then creates the presenter and asks for page "1". The
 * presenter reports back through the AnimetvnTopView methods. onSuccessLoadData replaces listItems
 * and listItemsPage and rebuilds both RecyclerView adapters. indexChoose is shared state: it picks
 * the highlighted layout, the path for every reload and the path for page clicks.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.top;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top.AnimetvnTopAdapter;
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.top.AnimetvnTopPageAdapter;
import garrilio.com.garrilio_freeanimevietsub.constants.Constants;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.AnimetvnTopResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.ListData;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.top.ListPage;
import garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.top.AnimeTopPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.top.AnimetvnTopPresenter;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.ConvertToFavouriteDataItemUtils;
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

import java.util.List;

public class AnimetvnTopFragment extends Fragment implements ConnectivityReceiver.ConnectivityReceiverListener, AnimetvnTopView {

  View view;
  @BindView(R.id.recyclerview)
  RecyclerView recyclerview;
  @BindView(R.id.recyclerview_page)
  RecyclerView recyclerview_page;
  @BindView(R.id.layout_bxhtoanbo)
  LinearLayout layout_bxhtoanbo;
  @BindView(R.id.layout_bxhtheomua)
  LinearLayout layout_bxhtheomua;
  @BindView(R.id.progressbar)
  CircleProgressBar progressbar;

  private AnimetvnTopAdapter baseAdapter;
  private AnimetvnTopPageAdapter basePageAdapter;
  private AnimetvnTopPresenter animetvnTopPresenter;
  private List<ListData> listItems;
  private List<ListPage> listItemsPage;


  private FirebaseAuth auth;
  /**
   * Only indexes 0 and 1 are used, chosen by indexChoose.
   */
  private String[] listPath = Constants.listPathBxhAnimetvn;
  /**
   * Either 0 or 1. It starts at 0, so the first load uses listPath[0] with layout_bxhtoanbo
   * highlighted.
   */
  private int indexChoose = 0;

  /**
   * Returns a new fragment on each call and sets no arguments.
   */
  public static AnimetvnTopFragment getInstance() {
    return new AnimetvnTopFragment();
  }

  public AnimetvnTopFragment() {

  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    view = inflater.inflate(R.layout.fragment_animetvn_top, container, false);
    // Binding must come before init, because init calls setColorBackground, which uses the layout
    // fields that binding assigns.
    ButterKnife.bind(this, view);
    init();
    return view;
  }

  private void init() {
    // When offline, auth and the presenter both stay null. A later tap on either layout reaches
    // init again through setupGetData.
    if (isConnected()) {
      auth = FirebaseAuth.getInstance();
      if (isLogin()) {
        animetvnTopPresenter = new AnimeTopPresenterImpl(this);
        setColorBackground();
        animetvnTopPresenter.loadDataFromServer(listPath[indexChoose], "1");
      } else {
        CustomToast.errorLong(getActivity(), "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
        // The host activity is finished after the login screen starts, so this fragment's activity
        // is not left behind it.
        goToLoginRegister();
      }

    } else {
      CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
    }

  }

  @OnClick(R.id.layout_bxhtheomua)
  void onClickBxhTheoMua() {
    indexChoose = 1;
    setColorBackground();
    setupGetData();
  }

  @OnClick(R.id.layout_bxhtoanbo)
  void onClickBxhToanBo() {
    indexChoose = 0;
    setColorBackground();
    setupGetData();
  }

  private void setColorBackground() {
    if (indexChoose == 0) {
      layout_bxhtoanbo.setBackgroundColor(getResources().getColor(R.color.colorBgClicked));
      layout_bxhtheomua.setBackgroundColor(getResources().getColor(R.color.colorBg));
    } else if (indexChoose == 1) {
      layout_bxhtoanbo.setBackgroundColor(getResources().getColor(R.color.colorBg));
      layout_bxhtheomua.setBackgroundColor(getResources().getColor(R.color.colorBgClicked));
    }
  }

  private void setupGetData() {
    // Empties the lists last handed to the adapters and then notifies them, so old rows are not
    // shown while the new path loads.
    if (listItems != null && listItems.size() > 0) listItems.clear();
    if (listItemsPage != null && listItemsPage.size() > 0) listItemsPage.clear();

    if (baseAdapter != null) baseAdapter.notifyDataSetChanged();
    if (basePageAdapter != null) basePageAdapter.notifyDataSetChanged();

    // If init stopped early there is no presenter yet, so init runs again: it creates the
    // presenter and loads page "1" of the chosen path once online and signed in.
    if (animetvnTopPresenter == null) {
      init();
      return;
    }
    // Switching layouts always restarts at page "1" of the newly chosen path, whatever page was
    // shown before.
    animetvnTopPresenter.loadDataFromServer(listPath[indexChoose], "1");
  }

  /**
   * Builds a new adapter on every successful load, because onSuccessLoadData replaces listItems
   * with a new list from the response. The divider is added once.
   */
  private void setRecyclerview() {
    recyclerview.setHasFixedSize(true);
    baseAdapter = new AnimetvnTopAdapter(getActivity(), listItems);

    baseAdapter.setOnItemClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // position indexes listItems, the list this adapter was built with at the same time as
        // this listener.
        String inforUrl = listItems.get(position).getInforUrl();
        String name = listItems.get(position).getName();
        // Only a URL that URLUtil accepts opens InforActivity. Otherwise an error toast is shown
        // and nothing starts.
        if (URLUtil.isValidUrl(inforUrl)) {
          Intent intent = new Intent(getActivity(), InforActivity.class);
          Bundle bundle = new Bundle();
          // The receiving screen must read the "bundle" extra and, inside it, the keys
          // "favouritedataitem", "url" and "title".
          bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils.convertFavouriteDataItem(listItems.get(position)));
          bundle.putString("url", inforUrl);
          bundle.putString("title", name);
          intent.putExtra("bundle", bundle);
          getActivity().startActivity(intent);
          getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
          CustomToast.errorShort(getActivity(), "Đường dẫn không hợp lệ ! Hãy thử lại !");
        }
      }
    });
    // A span count of 1 with vertical orientation makes the grid a single-column list.
    recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false));
    recyclerview.setItemAnimator(new DefaultItemAnimator());
    if (recyclerview.getItemDecorationCount() == 0) {
      recyclerview.addItemDecoration(new DividerItemDecoration(getActivity(), GridLayoutManager.VERTICAL));
    }
    recyclerview.setAdapter(baseAdapter);
  }

  /**
   * Rebuilt after every successful load, like setRecyclerview, and shown as one horizontal row of
   * page items.
   */
  private void setupRecyclerviewPage() {
    recyclerview_page.setHasFixedSize(true);
    basePageAdapter = new AnimetvnTopPageAdapter(getActivity(), listItemsPage);
    recyclerview_page.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));
    basePageAdapter.setOnItemClickListener(new ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        // the page item's name is the page number sent to the server
        String name = listItemsPage.get(position).getName();
        // indexChoose is read at click time, so a page change stays within the currently selected
        // path.
        animetvnTopPresenter.loadDataFromServer(listPath[indexChoose], name);
      }
    });
    recyclerview_page.setItemAnimator(new DefaultItemAnimator());
    recyclerview_page.setAdapter(basePageAdapter);
  }

  @Override
  public void onNetworkConnectionChanged(boolean isConnected) {
    // Only a lost connection is reported. Getting the connection back does not start a load.
    if (!isConnected) {
      CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }


  private void goToLoginRegister(){
    Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);
    getActivity().startActivity(intent);
    getActivity().finish();
    getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
  }


  @Override
  public boolean isLogin() {
    // Relies on auth having been set by init. init assigns auth just before it calls this method.
    return auth.getCurrentUser() != null;
  }

  @Override
  public boolean isConnected() {
    return ConnectivityReceiver.isConnected();
  }

  @Override
  public void showProgressbar() {
    // progressbar is null until views are bound and again after unbind clears it. A callback
    // arriving then does nothing.
    if (progressbar != null) {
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
    if (progressbar != null) {
      progressbar.setVisibility(View.GONE);
    }
  }

  @Override
  public void onSuccessLoadData(final AnimetvnTopResponse response) {
    // Both fields get the response's lists before the adapters are rebuilt. The new adapters and
    // their click listeners then read these same fields.
    listItems = response.getData().getListData();
    listItemsPage = response.getData().getListPage();
    setRecyclerview();
    setupRecyclerviewPage();
  }

  @Override
  public void onFailLoadData(String error) {
    CustomToast.errorShort(getActivity(), error);
  }


  @Override
  public void onFailLoadDataWithSnackbar(String error, boolean isReloadData) {
    // When isReloadData is true, an indefinite multi-line snackbar is shown. Its action reloads
    // page "1" of the current path and dismisses it. A null error is shown as empty text.
    // Otherwise a short snackbar shows the message.
    if (isReloadData) {
      SnackbarManager.show(
              Snackbar.with(getActivity())
                      .type(SnackbarType.MULTI_LINE)
                      .text(error == null ? "" : error)
                      .actionLabel("Thử lại")
                      .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                      .dismissOnActionClicked(true)
                      .actionListener(new ActionClickListener() {
                        @Override
                        public void onActionClicked(Snackbar snackbar) {
                          // The retry always asks for page "1", not the page whose load failed.
                          animetvnTopPresenter.loadDataFromServer(listPath[indexChoose], "1");
                        }
                      }));
    } else {
      CustomToast.snackBarNormalShort(getActivity(), error);
    }
  }
}
