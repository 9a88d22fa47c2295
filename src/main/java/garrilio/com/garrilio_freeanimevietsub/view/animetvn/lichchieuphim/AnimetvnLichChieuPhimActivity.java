/*
 * Shows a schedule as a single-column list of groups, each holding entries, and opens a detail
 * screen when an entry is tapped. onCreate sets the orientation from a saved preference, binds the
 * views and runs init. init checks connectivity, then the Firebase login, and only when both pass
 * creates the presenter and asks it to load. The presenter reports back through the
 * AnimetvnLichChieuPhimView methods, and onSuccessLoadData stores the groups and builds the
 * adapter. The click listener and the snackbar retry both rely on fields set along this path:
 * listItems and the presenter.
 */
package garrilio.com.garrilio_freeanimevietsub.view.animetvn.lichchieuphim;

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
import garrilio.com.garrilio_freeanimevietsub.adapter.animetvn.lichchieuphim.AnimetvnLichChieuPhimMainAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.ItemMainClickListener;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.AnimetvnLichChieuPhimResponse;
import garrilio.com.garrilio_freeanimevietsub.model.animetvn.lichchieuphim.ListDataMainItem;
import garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.lichchieuphim.AnimetvnLichChieuPhimPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.animetvn.lichchieuphim.AnimetvnLichChieuPhimPresenterImpl;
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
import com.pixplicity.easyprefs.library.Prefs;

import java.util.List;

public class AnimetvnLichChieuPhimActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, AnimetvnLichChieuPhimView {
    /**
     * Groups from the last successful load; each group's getListData() holds its entries, and the
     * click listener looks entries up here by the two positions the adapter reports.
     */
    private List<ListDataMainItem> listItems;
    private AnimetvnLichChieuPhimMainAdapter mainAdapter;
    /**
     * Created only in init when the device is online and the user is logged in; the snackbar retry
     * reuses this instance.
     */
    private AnimetvnLichChieuPhimPresenter animetvnLichChieuPhimPresenter;
    /**
     * Assigned in init before isLogin is first called, since isLogin reads it.
     */
    private FirebaseAuth auth;

    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tvNotify)
    TextView tvNotify;


    @OnClick(R.id.btn_back)
    void onClickBack(){
        onBackPressed();
    }


    /**
     * Builds a fresh adapter over the current listItems, so it must run after listItems is set;
     * onSuccessLoadData calls it after each load.
     */
    private void setupRecyclerview(){
        mainAdapter=new AnimetvnLichChieuPhimMainAdapter(this,listItems);
        mainAdapter.setOnItemMainClickListener(new ItemMainClickListener() {
            @Override
            public void onItemClick(int mainPosition, int itemPosition) {
                // mainPosition picks the group and itemPosition the entry inside it, e.g. (1, 3)
                // is the fourth entry of the second group.
                String url = listItems.get(mainPosition).getListData().get(itemPosition).getInforUrl();
                String title = listItems.get(mainPosition).getListData().get(itemPosition).getName();
                // An entry whose info url is not a valid URL only shows an error toast and opens
                // nothing.
                if (URLUtil.isValidUrl(url)) {

                    Intent intent =new Intent(AnimetvnLichChieuPhimActivity.this, InforActivity.class);
                    Bundle bundle=new Bundle();
                    // InforActivity gets all of its input in one Bundle stored under the extra
                    // "bundle", with the keys favouritedataitem, url and title.
                    bundle.putParcelable("favouritedataitem", ConvertToFavouriteDataItemUtils.convertFavouriteDataItem(listItems.get(mainPosition).getListData().get(itemPosition)));
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);


                } else {
                    CustomToast.errorShort(AnimetvnLichChieuPhimActivity.this, "Đường dẫn không hợp lệ ! Hãy thử lại !");
                }
            }
        });
        recyclerview.setHasFixedSize(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // A grid with a span count of 1 and vertical orientation lays the groups out as a plain
        // vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this,1, GridLayoutManager.VERTICAL,false));
        recyclerview.setAdapter(mainAdapter);
    }
    /**
     * Order matters: connectivity is checked first, then auth is fetched, then login. If any check
     * fails, no presenter is created and the list stays empty.
     */
    private void init() {
        if(isConnected()){
            auth=FirebaseAuth.getInstance();
            if(isLogin()){
                animetvnLichChieuPhimPresenter=new AnimetvnLichChieuPhimPresenterImpl(this);
                animetvnLichChieuPhimPresenter.loadDataFromServer();

            }
            else {
                CustomToast.errorLong(this,"Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // goToLoginRegister also finishes this activity, so Back from the login screen
                // does not return here.
                goToLoginRegister();
            }

        }else{
            CustomToast.snackBarNormalShort(this,"Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference defaults to false, so the screen is locked to portrait unless auto
        // rotation was switched on.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_animetvn_lich_chieu_phim);
        // Must follow setContentView so the ids resolve, and precede init, because the presenter's
        // callbacks use the bound views.
        ButterKnife.bind(this);
        tvNotify.setSelected(true);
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
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this,"Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.left_to_right,R.anim.right_to_left);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean isLogin() {
        // True when FirebaseAuth has a current user.
        return auth.getCurrentUser()!=null;
    }



    private void goToLoginRegister(){
        startActivity(new Intent(this, LoginRegisterActivity.class));
        finish();
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }

    @Override
    public boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void showProgressbar() {
        // Skips the update when the bound field is null.
        if(progressbar!=null){
            progressbar.setColorSchemeResources(android.R.color.holo_green_dark,android.R.color.holo_orange_dark,android.R.color.holo_blue_dark,android.R.color.holo_red_dark);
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
    public void onSuccessLoadData(AnimetvnLichChieuPhimResponse animetvnLichChieuPhimResponse) {
        // Replaces the whole list and rebuilds the adapter rather than updating the existing one.
        listItems=animetvnLichChieuPhimResponse.getData().getListDataMain();
        setupRecyclerview();
    }

    @Override
    public void onFailLoadData(String error) {
        CustomToast.errorShort(this,error);
    }

    @Override
    public void onFailLoadDataWithSnackbar(String message, boolean refresh) {
        // With refresh set, the message stays up until its action is pressed, and "Thử lại" calls
        // loadDataFromServer again on the same presenter; a null message is shown as empty text.
        if(refresh){
            SnackbarManager.show(
                    Snackbar.with(this)
                            .type(SnackbarType.MULTI_LINE)
                            .text(message==null?"": message)
                            .actionLabel("Thử lại")
                            .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                            .dismissOnActionClicked(true)
                            .actionListener(new ActionClickListener() {
                                @Override
                                public void onActionClicked(Snackbar snackbar) {
                                    animetvnLichChieuPhimPresenter.loadDataFromServer();
                                }
                            })
            );
        }
        else {
            // Without refresh, a short snackbar with no retry action is shown.
            CustomToast.snackBarNormalShort(this, message);
        }

    }
}
