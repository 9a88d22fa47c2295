/*
 * Hosts the main screen: on create it fixes orientation from a preference, binds views,
 * initialises interstitial ads, then labels the toolbar for the active website preference. When
 * online with a Firebase user signed in, it builds a tab bar and a ViewPager over a fragment list
 * that differs per site; when online without a user it opens the login screen and finishes, and
 * offline it only warns. The tab bar and pager keep each other's position in sync through
 * listeners. Picking another site in the bottom dialog saves the preference and restarts this
 * activity so init() rebuilds for it, and back needs two presses within three seconds to exit.
 */
package garrilio.com.garrilio_freeanimevietsub.view.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.adapter.change_website.ChangeWebsiteAdapter;
import garrilio.com.garrilio_freeanimevietsub.listener.myinterface.AdCloseListener;
import garrilio.com.garrilio_freeanimevietsub.model.change_website.ItemWebsite;
import garrilio.com.garrilio_freeanimevietsub.model.main.TabEntity;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.ads.InterstitialUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.account.AccountFragment;
import garrilio.com.garrilio_freeanimevietsub.view.animetvn.top.AnimetvnTopFragment;
import garrilio.com.garrilio_freeanimevietsub.view.home.HomeFragment;
import garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem.LocPhimTimKiemTimKiemActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;
import garrilio.com.garrilio_freeanimevietsub.view.setting.SettingFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.firebase.auth.FirebaseAuth;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * Filled by ButterKnife.bind in onCreate; all four are null before that call.
     */
    @BindView(R.id.btn_gift)
    ImageView btn_gift;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    /**
     * Set by the first back press and reset three seconds later; a second press while it is true
     * lets the activity close.
     */
    private boolean twice = false;
    /**
     * Pages shown by the ViewPager, read live by MyPagerAdapter through the outer instance; its
     * order must match the icon arrays so tab i and page i stay aligned.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Assigned only in init() when online; isLogin() dereferences it, so it must run after that
     * assignment.
     */
    private FirebaseAuth auth;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // true for pref_auto_rotation lets the system choose the orientation; false, the default,
        // locks portrait. It is set before setContentView.
        setRequestedOrientation(Prefs.getBoolean("pref_auto_rotation", false) ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // Binding must precede init(), which writes tv_toolbar and configures the tab bar and
        // pager.
        ButterKnife.bind(this);
        // The shared interstitial helper gets this activity here, before the gift button can ask
        // it to show an ad.
        InterstitialUtils.getSharedInstance().init(this);

        init();
    }

    @OnClick(R.id.btn_gift)
    void onClickGift() {
        // onAdClosed thanks the user after the ad; onAdLimitTime shows a thank-you that also says
        // ads cannot be watched back to back.
        InterstitialUtils.getSharedInstance().showInterstitialAd(new AdCloseListener() {
            @Override
            public void onAdClosed() {
                CustomToast.successShort(MainActivity.this, "Cảm ơn bạn đã ủng hộ.");
            }

            @Override
            public void onAdLimitTime() {
                CustomToast.successShort(MainActivity.this, "Cảm ơn bạn đã ủng hộ. Không thể xem quảng cáo liên tục !");
            }
        });
    }

    @OnClick(R.id.change_source)
    void onClickChangeSource() {
        showDialogChangeWebsite();
    }


    @OnClick(R.id.goToSearch)
    void onClickGoToSearch() {
        startActivity(new Intent(this, LocPhimTimKiemTimKiemActivity.class));
        // Applies the enter and exit animations to the transition into the search screen; it has
        // to follow startActivity directly.
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void init() {
        // The switch matches case-sensitively, so any value other than exactly animetvn, including
        // a missing one, labels the toolbar ANIMEHAY.TV; setupTablayout instead compares ignoring
        // case.
        String pref = Prefs.getString("active_website", "animehaytv");
        switch (pref) {
            case "animehaytv":
            default:
                tv_toolbar.setText("ANIMEHAY.TV");
                break;
            case "animetvn":
                tv_toolbar.setText("ANIMETVN.TV");
                break;
        }
        // Offline, neither Firebase nor the tabs are set up, so the pager stays empty;
        // onNetworkConnectionChanged only shows a message and does not rerun init().
        if (isConnected()) {
            auth = FirebaseAuth.getInstance();
            if (isLogin()) {
                setupTablayout();
            } else {
                CustomToast.errorShort(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // Without a signed-in user the activity hands off to the login screen and
                // finishes, so back from there does not return here.
                goToLoginRegister();
            }
        } else {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    private void goToLoginRegister() {
        Intent intent = new Intent(this, LoginRegisterActivity.class);
        startActivity(intent);
        finish();
    }

    private boolean isLogin() {
        // Relies on auth having been assigned in init(); called earlier it would throw a
        // NullPointerException.
        return auth.getCurrentUser() != null;
    }


    private boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    /**
     * Builds pages and tab icons for the active site: animetvn gets four pages from the
     * getInstance() factories, animehaytv three newly created ones. A value matching neither adds
     * nothing, leaving the tab bar and pager with whatever the lists already hold.
     */
    private void setupTablayout() {
        String pref = Prefs.getString("active_website", "animehaytv");
        if (pref.equalsIgnoreCase("animetvn")) {
            if (mFragments != null && mFragments.size() > 0) {
                mFragments.clear();
            }

            mFragments.add(HomeFragment.getInstance());
            mFragments.add(AnimetvnTopFragment.getInstance());
            mFragments.add(AccountFragment.getInstance());
            mFragments.add(SettingFragment.getInstance());

            int[] mIconUnselectIds = {
                    R.mipmap.ic_home_gen, R.mipmap.ic_top, R.mipmap.ic_user, R.mipmap.ic_more};
            int[] mIconSelectIds = {
                    R.mipmap.ic_home_gen_color, R.mipmap.ic_top_color, R.mipmap.ic_user_color, R.mipmap.ic_more_color};
            String[] mTitles = {"", "", "", ""};
            // Titles are empty strings, so tabs show icons only; mTitles' length drives the loop
            // and must equal both icon arrays' lengths.
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        } else if (pref.equalsIgnoreCase("animehaytv")) {
            if (mFragments != null && mFragments.size() > 0) {
                mFragments.clear();
            }

            mFragments.add(new HomeFragment());
            mFragments.add(new AccountFragment());
            mFragments.add(new SettingFragment());

            int[] mIconUnselectIds = {
                    R.mipmap.ic_home_gen, R.mipmap.ic_user, R.mipmap.ic_more};
            int[] mIconSelectIds = {
                    R.mipmap.ic_home_gen_color, R.mipmap.ic_user_color, R.mipmap.ic_more_color};
            String[] mTitles = {"", "", ""};
            for (int i = 0; i < mTitles.length; i++) {
                mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
            }
        }

        tablayout.setTabData(mTabEntities);
        // The adapter reads mFragments at call time, so the list has to be filled before this
        // line.
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        viewpager.setCurrentItem(0);

        // Tab taps move the pager; tapping the tab already selected does nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        // Swipes update the highlighted tab, the other half of the sync with the tab listener
        // above.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }
        });
    }

    /**
     * Pager adapter over mFragments with blank page titles; when the list is null getCount returns
     * 0 and getItem returns null.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }

        @Override
        public int getCount() {
            return mFragments != null ? mFragments.size() : 0;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments != null ? mFragments.get(position) : null;
        }
    }

    /**
     * Offers the two supported sites in a bottom list dialog, in the same order the adapter shows
     * them, so the clicked position indexes listWebsite directly. Picking the site already active
     * does nothing; picking the other stores its key.
     */
    private void showDialogChangeWebsite() {
        final List<ItemWebsite> listWebsite = new ArrayList<>();
        listWebsite.add(new ItemWebsite(1, "ANIMEHAY.TV", R.drawable.animehaytv_logo, false, "animehaytv"));
        listWebsite.add(new ItemWebsite(2, "ANIMETVN.TV", R.drawable.animetvn_logo, false, "animetvn"));

        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ListHolder())
                .setPadding(0, 0, 0, 10)
                .setHeader(R.layout.item_header_website)
                .setAdapter(new ChangeWebsiteAdapter(this, listWebsite))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        ItemWebsite itemWebsite = listWebsite.get(position);

                        if (!Prefs.getString("active_website", "animehaytv").equalsIgnoreCase(itemWebsite.getPrefWebsite())) {
                            Prefs.putString("active_website", itemWebsite.getPrefWebsite());
                            // finish() followed by startActivity(getIntent()) replaces this
                            // instance with a fresh one that runs init() with the new preference,
                            // instead of stacking a second main screen.
                            finish();
                            startActivity(getIntent());
                            overridePendingTransition(R.anim.enter, R.anim.exit);
                        }
                    }
                })
                .setExpanded(true)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(true)
                .create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s sets twice and warns; a press at 2 s exits; a press at 4 s only
        // warns again because the reset posted for 3 s has already run.
        if (twice) {
            super.onBackPressed();
            return;
        }

        this.twice = true;
        CustomToast.warningShort(MainActivity.this, "Ấn nút BACK lần nữa để thoát ứng dụng !");
        // Created on the UI thread, this Handler posts the reset back to the main looper three
        // seconds later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MainActivity.this.twice = false;
            }
        }, 3000);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only losing the connection is reported; regaining it shows nothing and does not rebuild
        // the tabs.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }
}
