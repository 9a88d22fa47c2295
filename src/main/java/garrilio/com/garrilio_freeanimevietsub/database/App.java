/*
 * Runs first at process start: it stores itself in a static instance, sets Prefs over the default
 * shared preferences, starts the Facebook SDK, passes Remote Config to its helper and registers
 * one ConnectivityReceiver for connectivity broadcasts. It also follows activity lifecycles. When
 * an activity that implements the receiver's listener interface resumes, the receiver's static
 * listener points at it, and it is cleared when that same activity pauses. getProxy lazily creates
 * one video-cache proxy for the application and returns it on every later call.
 */
package garrilio.com.garrilio_freeanimevietsub.database;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pixplicity.easyprefs.library.Prefs;

import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRemoteConfigsUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;

/**
 * The Application class: sets up Prefs, the Facebook SDK and Remote Config, keeps the video-cache proxy, and hands
 * connection changes to the screen that is showing.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {

    private static App mInstance;
    private HttpProxyCacheServer proxy;

    public static App getInstance() {
        return mInstance;
    }

    /**
     * Reaches the App through the application context of whatever context is passed in. The proxy
     * is created on first use and reused afterwards.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that ConnectivityReceiver.isConnected, which reaches the system service
        // through getInstance, works once onCreate has run.
        mInstance = this;
        new Prefs.Builder()
                .setContext(this)
                .setMode(ContextWrapper.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();
        FacebookSdk.sdkInitialize(this);
        FirebaseRemoteConfigsUtils.getInstance().setConfig(FirebaseRemoteConfig.getInstance());
        registerReceiver(new ConnectivityReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only an activity that implements the listener interface takes over the static slot; any
        // other activity leaves it unchanged.
        if (activity instanceof ConnectivityReceiver.ConnectivityReceiverListener) {
            ConnectivityReceiver.connectivityReceiverListener = (ConnectivityReceiver.ConnectivityReceiverListener) activity;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Compared by identity, so pausing a screen that never registered leaves the current
        // listener in place.
        if (ConnectivityReceiver.connectivityReceiverListener == activity) {
            ConnectivityReceiver.connectivityReceiverListener = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
