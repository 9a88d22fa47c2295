/*
 * Checks that ConnectivityReceiver.isConnected follows the active network reported by
 * ConnectivityManager. It also checks that SplashScreenActivity is the receiver's static listener
 * after setup and clears it on pause.
 */
package garrilio.com.garrilio_freeanimevietsub.utils.networkconnection;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import garrilio.com.garrilio_freeanimevietsub.WithServers;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest extends WithServers {

    @Test
    public void followsTheNetworkStateAndReachesTheShowingScreen() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric starts with a connected active network.
        assertTrue(ConnectivityReceiver.isConnected());

        // An active network that exists but is DISCONNECTED counts as offline, and so does no
        // active network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(ConnectivityReceiver.isConnected());
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(ConnectivityReceiver.isConnected());

        // setup runs create, start and resume; the active network is still null here.
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertSame(splash.get(), ConnectivityReceiver.connectivityReceiverListener);
        splash.pause();
        // The listener field is static, so clearing it on pause means no paused activity stays
        // referenced there.
        assertNull(ConnectivityReceiver.connectivityReceiverListener);
    }
}
