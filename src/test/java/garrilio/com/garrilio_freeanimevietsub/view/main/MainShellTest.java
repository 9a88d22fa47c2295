/*
 * Tests the main screen with a user signed in before each test, driving MainActivity through
 * Robolectric and checking toolbar text, toasts, started intents and Prefs values. Each test seeds
 * its inputs first: a stored site, Firebase Remote Config defaults, or a user record in the
 * database. It then opens the activity and clicks views or tabs. The open, click and selectTab
 * helpers idle the main looper after acting, so posted work has already run when the test asserts.
 * Activities that restart themselves are followed by reopening the intent they started.
 */
package garrilio.com.garrilio_freeanimevietsub.view.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterModel;
import garrilio.com.garrilio_freeanimevietsub.view.favourite.FavouriteActivity;
import garrilio.com.garrilio_freeanimevietsub.view.locphim_timkiem.LocPhimTimKiemTimKiemActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen as a signed-in user runs it: tabs, site change, support ad, account and settings. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest extends WithServers {

    /**
     * Uid of the account signed in by signIn; the account-tab test stores the profile at
     * users/<uid> under it.
     */
    private String uid;

    @Before
    public void signIn() throws Exception {
        // Runs before every test, so each MainActivity opens with a signed-in user.
        uid = Users.signInWithToken("main@garrilio.test");
    }

    /**
     * setup() takes the activity through create, start and resume; idling the looper then runs
     * anything those steps posted.
     */
    private static MainActivity open(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return main;
    }

    /**
     * The looper is idled so that toasts, dialogs and started activities from the click can be
     * asserted right after.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the tab layout's direct child at that position, so position 3 is the fourth tab.
     */
    private static void selectTab(Activity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.tablayout)).getChildAt(position).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Takes the next started intent off the shadow's queue, so repeated calls see later starts; if
     * nothing was started, the result is null and getComponent() throws.
     */
    private static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void mainShellTitleTabsBackAndSearch() {
        // With "animetvn" stored as the active site, the toolbar shows ANIMETVN.TV.
        Prefs.putString("active_website", "animetvn");
        MainActivity main = open(new Intent());
        assertEquals("ANIMETVN.TV", text(main, R.id.tv_toolbar));
        selectTab(main, 3);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());

        click(main, R.id.goToSearch);
        nextStarted(main, LocPhimTimKiemTimKiemActivity.class);

        // The first back press only shows the exit toast and leaves the activity running; the
        // second one finishes it.
        main.onBackPressed();
        assertEquals("Ấn nút BACK lần nữa để thoát ứng dụng !", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void changingTheSiteRestartsMainWithTheOtherSitesTabs() {
        MainActivity main = open(new Intent());
        // No site is stored in this test, and the toolbar shows ANIMEHAY.TV.
        assertEquals("ANIMEHAY.TV", text(main, R.id.tv_toolbar));
        click(main, R.id.change_source);
        // The site list is searched for under the activity window's decor view.
        ListView list = find(main.getWindow().getDecorView(), ListView.class);
        // Row 0 is the header, so row 1 is the active site and row 2 is the other one.
        View active = list.getChildAt(1), other = list.getChildAt(2); // after the header
        assertEquals("ANIMEHAY.TV  \u2713", ((TextView) active.findViewById(R.id.tv_title)).getText().toString());
        // The active row is marked by the check mark in its title and by the colorBgClicked
        // background.
        assertEquals(RuntimeEnvironment.getApplication().getResources().getColor(R.color.colorBgClicked), ((ColorDrawable) active.getBackground()).getColor());
        assertEquals("ANIMETVN.TV", ((TextView) other.findViewById(R.id.tv_title)).getText().toString());

        // Clicking row 2 stores the picked site and finishes the activity; the reopened activity
        // gets the new site's title and 4 tabs.
        list.performItemClick(other, 2, list.getItemIdAtPosition(2));
        shadowOf(getMainLooper()).idle();
        assertEquals("animetvn", Prefs.getString("active_website", null));
        assertTrue(main.isFinishing());
        MainActivity restarted = open(nextStarted(main, MainActivity.class));
        assertEquals("ANIMETVN.TV", text(restarted, R.id.tv_toolbar));
        assertEquals(4, ((CommonTabLayout) restarted.findViewById(R.id.tablayout)).getChildCount());
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first match or null when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void theSupportAdThanksOnceThenNotContinuouslyUntilTheIntervalPasses() {
        // Ads are enabled with a 60000 ms gap between showings, so a second click right away is
        // refused.
        Map<String, Object> config = new HashMap<>();
        config.put("is_enabled_ads", true);
        config.put("interstitial_interval", 60000);
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        MainActivity main = open(new Intent());
        click(main, R.id.btn_gift);
        assertEquals("Cảm ơn bạn đã ủng hộ.", ShadowToast.getTextOfLatestToast());
        click(main, R.id.btn_gift);
        assertEquals("Cảm ơn bạn đã ủng hộ. Không thể xem quảng cáo liên tục !", ShadowToast.getTextOfLatestToast());

        // the interval is in milliseconds from the last showing kept in Prefs
        Prefs.putLong("ads_last_time_show_interstitial1", System.currentTimeMillis() - 61000);
        // The last showing is now 61000 ms ago, which is more than 60000, so the ad is shown again
        // with the plain thanks toast.
        click(main, R.id.btn_gift);
        assertEquals("Cảm ơn bạn đã ủng hộ.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccountTabShowsTheUserAndOpensTheFavourites() {
        // The profile is written before the activity opens, so the account tab can read it when it
        // is built.
        LoginRegisterModel user = new LoginRegisterModel();
        user.setUid(uid);
        user.setName("Lan");
        user.setEmail("main@garrilio.test");
        user.setAvatar("");
        FirebaseDatabase.getInstance().getReference("users/" + uid).setValue(user);
        MainActivity main = open(new Intent());
        selectTab(main, 1);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The account page's view is read through the pager's adapter at position 1.
        View account = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        assertEquals("Lan", ((TextView) account.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("main@garrilio.test", ((TextView) account.findViewById(R.id.tv_email)).getText().toString());
        // A hidden progress bar shows that the profile finished loading.
        assertEquals(View.GONE, account.findViewById(R.id.progressbar).getVisibility());

        account.findViewById(R.id.layout_favourite).performClick();
        nextStarted(main, FavouriteActivity.class);
    }

    @Test
    public void settingsTogglesAreStored() {
        MainActivity main = open(new Intent());
        selectTab(main, 2);
        // Download starts as Wifi + 3G/4G; one click switches it to Wifi only and stores
        // "only_wifi_download" under key_save_download.
        assertEquals("Wifi + 3G/4G", text(main, R.id.tv_detail_download_video));
        click(main, R.id.layout_download_video);
        assertEquals("Chỉ Wifi", text(main, R.id.tv_detail_download_video));
        assertEquals("only_wifi_download", Prefs.getString("key_save_download", null));

        assertEquals("Tắt", text(main, R.id.tv_detail_rotation));
        // Turning auto-rotation on stores true and restarts MainActivity; the new instance
        // requests SCREEN_ORIENTATION_UNSPECIFIED.
        click(main, R.id.layout_rotation);
        assertTrue(Prefs.getBoolean("pref_auto_rotation", false));
        assertTrue(main.isFinishing());
        MainActivity restarted = open(nextStarted(main, MainActivity.class));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, restarted.getRequestedOrientation());
    }

    @Test
    public void settingsRowsDisplayShareRateMailAndVersion() {
        Map<String, Object> config = new HashMap<>();
        // The package name builds the share text and the market URIs; versioncode 4 drives what
        // the version row shows.
        config.put("app_package", "garrilio.com.garrilio_freeanimevietsub");
        config.put("versioncode", 4);
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        MainActivity main = open(new Intent());
        selectTab(main, 2);
        assertEquals("Ban ngày", text(main, R.id.tv_detail_view));
        // The display row shows a "feature in development" toast instead of changing anything.
        click(main, R.id.layout_hienthi);
        assertEquals("Xin lỗi. Tính năng đang phát triển !", ShadowToast.getTextOfLatestToast());
        click(main, R.id.layout_shareapp);
        Intent share = shadowOf(main).getNextStartedActivity();
        // Sharing goes through a chooser whose wrapped intent carries the store link in
        // EXTRA_TEXT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("details?id=garrilio.com.garrilio_freeanimevietsub"));
        click(main, R.id.layout_rateapp);
        assertEquals("market://details?id=garrilio.com.garrilio_freeanimevietsub", shadowOf(main).getNextStartedActivity().getDataString());
        click(main, R.id.layout_feedback_bug);
        assertEquals("mailto", shadowOf(main).getNextStartedActivity().getData().getScheme());

        click(main, R.id.layout_versioncode);
        // With versioncode 4 the version row opens a dialog, and its update button opens the store
        // page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvUpdate).performClick();
        assertEquals("market://details?id=garrilio.com.garrilio_freeanimevietsub", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsOpenedOfflineCheckTheVersionOnceOnline() {
        // With versioncode 3 in Remote Config, the version row answers with the "latest version"
        // toast.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.<String, Object>singletonMap("versioncode", 3));
        MainActivity main = open(new Intent());
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // The active network is saved and cleared before the settings tab opens, then restored
        // before the click. The version check made after the settings tab opened offline still
        // gives its result.
        NetworkInfo network = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        selectTab(main, 2);
        connectivity.setActiveNetworkInfo(network);
        click(main, R.id.layout_versioncode);
        assertEquals("Bạn đang sử dụng phiên bản ứng dụng mới nhất. Xin cảm ơn !", ShadowToast.getTextOfLatestToast());
    }
}
