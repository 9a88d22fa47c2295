/*
 * Decides how the app starts. With no connection it offers the offline downloads screen. With no
 * signed-in Firebase user it sends the user to login. Otherwise it asks the presenter to check the
 * app version. The presenter answers through the view callbacks, either going straight to the
 * token step or first showing an update dialog whose cancel button continues the same way. The
 * token step connects a Socket.IO client, sends the user id and waits for one reply; whatever that
 * reply holds, the welcome screen opens three seconds later.
 */
package garrilio.com.garrilio_freeanimevietsub.view.splashscreen;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.presenter.splashcreen.SplashScreenPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.splashcreen.SplashScreenPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRemoteConfigsUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.download.DownloadVideoActivity;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;
import garrilio.com.garrilio_freeanimevietsub.view.welcome.WelcomeActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.firebase.auth.FirebaseAuth;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener, SplashScreenView {
    /**
     * Assigned only in init when the device is connected; in the offline branch it stays null, so
     * getUid and isLogin rely on init having taken the connected branch.
     */
    private FirebaseAuth auth;
    /**
     * Created only for a signed-in user on a connected device.
     */
    private SplashScreenPresenter presenter;
    /**
     * Created once per activity instance by the initializer block below; stays null if creating it
     * threw, which the null check in onDestroy allows for.
     */
    private Socket socket;

    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;

    {
        try {
            // The server address can be overridden through a system property, with the literal
            // used otherwise; IO.socket only builds the client, and the connection is opened later
            // in initSocket.
            socket = IO.socket(System.getProperty("garrilio.token.url", "http://203.0.113.1:3000"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Socket.IO delivers events off the main thread, so the handler switches to the UI thread
     * before showing snackbars or starting activities. The first argument must be a JSON object:
     * code 0 carries a message shown until dismissed, code 1 carries a token, and any other code
     * only leads on to navigation.
     */
    private Emitter.Listener onTokenResult = args -> runOnUiThread(() -> {
        JSONObject data = (JSONObject) args[0];
        try {
            int code = data.getInt("code");
            if (code == 0) {
                CustomToast.snackBarNormalIndefinite(this, data.getString("message"));
            } else if (code == 1) {
                // Stored in preferences under the "token" key, where it outlives this activity.
                Prefs.putString("token", data.getString("token"));
                Log.d("TESTTOKEN", data.getString("token"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            CustomToast.snackBarNormalShort(this, e.getMessage());
        }
        // Reached on every path, including a parse failure, so a malformed reply still ends on the
        // welcome screen.
        goToWelcome();
    });

    @Override
    public void onBackPressed() {
        // Back is swallowed so the splash cannot be left this way; a snackbar explains instead.
        CustomToast.snackBarNormalShort(this, "Xin lỗi ! Không thể quay lại !");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up button gets the same treatment as back, and returning true marks the item
        // as handled.
        if (item.getItemId() == android.R.id.home) {
            CustomToast.snackBarNormalShort(this, "Xin lỗi ! Không thể quay lại !");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        // Views are bound before init, so progressbar is already set when any flow started there
        // reaches showProgressbar.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // The token's listener refers to this activity; the socket is not needed past it.
        if (socket != null) {
            socket.off("onTokenResult", onTokenResult);
            socket.disconnect();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onFailLoadData(String error) {
        CustomToast.errorShort(this, error);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining one shows nothing and does not rerun init.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void showProgressbar() {
        // The null check covers calls made when the view is not bound.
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
    public boolean isConnected() {
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onSuccessCheckVersionCode() {
        // The version is current, so the flow goes straight to the token request.
        initSocket();
    }

    @Override
    public void showDialogUpdateVersionCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_update_versioncode, null);
        builder.setView(view);
        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        AlertDialog dialog = builder.create();

        tvUpdate.setOnClickListener(clickview -> {
            // The store package name is read from Firebase Remote Config when the button is
            // clicked; the dialog stays open after this click.
            String packageName = FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.APP_PACKAGE.getValue());
            goToMarket(packageName);
        });
        tvCancel.setOnClickListener(clickview -> {
            dialog.dismiss();
            initSocket();
        });

        // Not cancelable, so back presses and outside taps cannot close it; cancel is the only way
        // on, and it continues exactly like onSuccessCheckVersionCode.
        dialog.setCancelable(false);
        dialog.show();

    }

    @Override
    public String getUid() {
        // Needs a signed-in user; the flow reaches this only after isLogin returned true in init.
        return auth.getCurrentUser().getUid();
    }

    private void init() {
        // The connection is checked first, and auth is fetched only when online, so the offline
        // branch leaves both auth and presenter null.
        if (isConnected()) {
            auth = FirebaseAuth.getInstance();
            if (isLogin()) {
                presenter = new SplashScreenPresenterImpl(this);
                presenter.loadVersioncodeFromServer();
            } else {
                CustomToast.errorLong(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                // finish drops the splash from the back stack so back from login does not return
                // here; the transition override follows startActivity so it applies to this
                // switch.
                startActivity(new Intent(this, LoginRegisterActivity.class));
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        } else {
            showSnackbarGoToOffline();
        }
    }

    /**
     * Order matters: the reply listener is registered before the uid is emitted, so a fast reply
     * has a handler waiting for it.
     */
    private void initSocket() {
        showProgressbar();
        socket.connect();
        socket.on("onTokenResult", onTokenResult);
        socket.emit("onToken", getUid());
    }

    // Kiểm tra đã đăng nhập hay chưa
    private boolean isLogin() {
        return auth.getCurrentUser() != null;
    }

    private void showSnackbarGoToOffline() {
        // The snackbar stays until dismissed and is not dismissed by its action, and the splash is
        // not finished, so after coming back from offline mode the user can open it again.
        SnackbarManager.show(
                Snackbar.with(this)
                        .type(SnackbarType.MULTI_LINE)
                        .text("Thiết bị của bạn không có kết nối internet. Bạn có muốn mở chế độ Offline ?")
                        .actionLabel("Xem Offline")
                        .duration(Snackbar.SnackbarDuration.LENGTH_INDEFINITE)
                        .dismissOnActionClicked(false)
                        .actionListener(new ActionClickListener() {
                            @Override
                            public void onActionClicked(Snackbar snackbar) {
                                Intent intent = new Intent(SplashScreenActivity.this, DownloadVideoActivity.class);
                                startActivity(intent);
                                overridePendingTransition(R.anim.enter, R.anim.exit);
                            }
                        }));
    }

    private void goToWelcome() {
        // Called from the UI thread inside the token handler, so the Handler posts to the main
        // looper; after 3000 ms it opens the welcome screen and finishes the splash so back cannot
        // return to it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Intent i = new Intent(SplashScreenActivity.this, WelcomeActivity.class);
                startActivity(i);
                finish();
                overridePendingTransition(R.anim.enter, R.anim.exit);
            }
        }, 3000);
    }

    private void goToMarket(String packageName) {
        // The market: scheme is tried first. NO_HISTORY keeps the store activity out of the
        // history, while NEW_DOCUMENT and MULTIPLE_TASK open it in a task of its own.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
