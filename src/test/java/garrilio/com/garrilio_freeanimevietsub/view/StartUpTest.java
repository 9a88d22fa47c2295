/*
 * Robolectric tests that drive SplashScreenActivity and WelcomeActivity through each start-up
 * branch: signed in, with a remote versioncode that raises an update dialog, signed out, offline,
 * and a first versus a repeat welcome. The tests build an activity, trigger it, pop the intent it
 * started from its shadow, and usually build the target from that intent to prove it sets up.
 * State carries across steps through Prefs ("token"), the FirebaseAuth sign-in made by the Users
 * helpers and the remote config defaults, which are cleared before every test.
 */
package garrilio.com.garrilio_freeanimevietsub.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.Users;
import garrilio.com.garrilio_freeanimevietsub.Wait;
import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.retrofit.ApiUtils;
import garrilio.com.garrilio_freeanimevietsub.view.download.DownloadVideoActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;
import garrilio.com.garrilio_freeanimevietsub.view.main.MainActivity;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;
import garrilio.com.garrilio_freeanimevietsub.view.welcome.WelcomeActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start-up gate, offline entry and welcome, from the launcher SplashScreenActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest extends WithServers {

    /**
     * Runs before every test so a versioncode set by remoteVersioncode in one test cannot reach
     * the next; a test sees only the remote values it sets itself.
     */
    @Before
    public void noRemoteValues() {
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    /**
     * Writes the values as remote config defaults, so they apply without any fetch; app_package is
     * the id the update button puts in its market link, as checked in the update dialog test.
     */
    private static void remoteVersioncode(int versioncode) {
        Map<String, Object> values = new HashMap<>();
        values.put("versioncode", versioncode);
        values.put("app_package", "garrilio.com.garrilio_freeanimevietsub");
        FirebaseRemoteConfig.getInstance().setDefaults(values);
    }

    /**
     * Pops the next intent started by from and checks that it targets type; if nothing was started
     * the intent is null and getComponent throws. The intent is returned so the caller can build
     * the target activity with its extras.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void signedInTheSplashSavesTheServersTokenThenWelcomes() throws Exception {
        Users.signIn("start@garrilio.test");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The token is saved off the main thread, so the test polls for it before moving the
        // looper on.
        Wait.until("the token", () -> Prefs.getString("token", null) != null);
        // Advancing the main looper three seconds runs the posts delayed that long, after which
        // the splash is expected to be finishing.
        shadowOf(getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        String token = Prefs.getString("token", null);
        // the REST stand-in answers only tokens the token server handed out
        assertEquals(1, ApiUtils.getDataRetrofitService().getHomeAnimetvn(token).execute().body().getCode());
        assertTrue(splash.isFinishing());
        // Building WelcomeActivity from the captured intent proves the splash hands off to a
        // screen that can start.
        Robolectric.buildActivity(WelcomeActivity.class, started(splash, WelcomeActivity.class)).setup();
    }

    @Test
    public void theUpdateDialogShowsOnlyAboveVersioncode3() {
        Users.signIn("update@garrilio.test");
        remoteVersioncode(4);
        // With versioncode 4, one above 3, the dialog is up as soon as setup returns.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvUpdate).performClick();
        assertEquals("market://details?id=garrilio.com.garrilio_freeanimevietsub", shadowOf(splash).getNextStartedActivity().getDataString());
        // Cancel both closes the dialog and lets start-up go on, which the token wait below
        // confirms.
        dialog.findViewById(R.id.tvCancel).performClick();
        assertFalse(dialog.isShowing());
        Wait.until("the token after Cancel", () -> Prefs.getString("token", null) != null);

        remoteVersioncode(3);
        // Removing the token means the next wait can only pass through a fresh fetch by the second
        // splash.
        Prefs.remove("token");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // The latest dialog is still the first one, so versioncode 3 raised no new dialog.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        Wait.until("the token without a dialog", () -> Prefs.getString("token", null) != null);
    }

    @Test
    public void notSignedInLeadsToTheSignInScreen() {
        FirebaseAuth.getInstance().signOut();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // The toast is raised during setup, so it can be read without idling the looper.
        assertEquals("Bạn cần đăng nhập hệ thống để sử dụng tính năng này !", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(LoginRegisterActivity.class, started(splash, LoginRegisterActivity.class)).setup();
    }

    @Test
    public void offlineTheSnackbarOpensTheDownloads() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection at start-up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Idling runs the posted work that puts up the snackbar before its action view is looked
        // up.
        shadowOf(getMainLooper()).idle();
        TextView action = splash.findViewById(com.nispok.snackbar.R.id.sb__action);
        assertEquals("Xem Offline", action.getText().toString());
        action.performClick();
        started(splash, DownloadVideoActivity.class);
    }

    @Test
    public void theWelcomeShowsOnceThenLeadsStraightToMain() {
        // A first run shows the start button; clicking it opens MainActivity and closes the
        // welcome.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_start).performClick();
        started(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());

        // On the second build the start button is absent and MainActivity starts at once, so the
        // welcome depends on state kept from the first run in the same test.
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertNull(welcome.findViewById(R.id.btn_start));
        started(welcome, MainActivity.class);
        assertTrue(welcome.isFinishing());
    }
}
