/*
 * Drives the settings screen. onCreateView inflates the layout, binds three detail TextViews and
 * seven row click handlers through ButterKnife, then init fills the labels from Prefs and checks
 * connectivity and sign-in. The display, rotation and download rows share Prefs keys and defaults
 * with init, so the labels drawn at start and the values written on click must agree. The other
 * rows launch outside activities: the share chooser, the Play Store page and an email app. The
 * version row compares a fixed local number with a Remote Config value and can open an update
 * dialog.
 */
package garrilio.com.garrilio_freeanimevietsub.view.setting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseConfigValueUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRemoteConfigsUtils;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pixplicity.easyprefs.library.Prefs;

public class SettingFragment extends Fragment implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    View view;

    /**
     * The three detail TextViews stay null until ButterKnife.bind runs in onCreateView, so init
     * and the click handlers depend on that call having happened first.
     */
    @BindView(R.id.tv_detail_view)
    TextView tv_detail_hienthi;

    @BindView(R.id.tv_detail_rotation)
    TextView tv_detail_rotation;

    @BindView(R.id.tv_detail_download_video)
    TextView tv_detail_download_video;

    /**
     * Assigned in init and read by isLogin, so isLogin and versionApp rely on init having run.
     */
    FirebaseAuth auth;
    FirebaseRemoteConfig firebaseRemoteConfig;

    /**
     * Returns a fresh fragment on each call, with no arguments bundle attached.
     */
    public static SettingFragment getInstance() {
        SettingFragment fragment = new SettingFragment();
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_setting, container, false);
        // Binding has to come before init, which writes to the bound TextViews.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    /**
     * Method khởi tạo SettingFragment
     */
    private void init() {
        // Default true means a key that was never written shows the day label, "Ban ngày".
        if (Prefs.getBoolean("pref_day_theme_app", true)) {
            tv_detail_hienthi.setText("Ban ngày");
        } else {
            tv_detail_hienthi.setText("Ban đêm");
        }

        // Default false means a key that was never written shows "Tắt", the off label.
        if (!Prefs.getBoolean("pref_auto_rotation", false)) {
            tv_detail_rotation.setText("Tắt");
        } else {
            tv_detail_rotation.setText("Tự động");
        }

        // Two stored values are recognised here. The default equals the first one, so an unset key
        // shows "Wifi + 3G/4G"; any other stored string matches neither branch and leaves the
        // layout's own text.
        if (Prefs.getString("key_save_download",
                "only_wifi_3g_4g_download").equalsIgnoreCase("only_wifi_3g_4g_download")) {
            tv_detail_download_video.setText("Wifi + 3G/4G");
        } else if (Prefs.getString("key_save_download", "only_wifi_3g_4g_download").equalsIgnoreCase("only_wifi_download")) {
            tv_detail_download_video.setText("Chỉ Wifi");
        }

        // auth is assigned whatever the connection, since isLogin dereferences it and the version
        // row can be tapped once the connection is back.
        auth = FirebaseAuth.getInstance();
        //Check connection
        if (isConnected()) {
            // Get Remote Config instance.
            firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

            // The sign-in check runs only when connected. A connected user with no current user
            // gets an error toast and is sent to the login screen, which also finishes the host
            // activity.
            if (!isLogin()) {
                CustomToast.errorShort(getActivity(), "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                goToLoginRegister();
            }
        } else {
            CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    /**
     * Kiểm tra đường truyền
     *
     * @return true nếu connect
     * ngược lại false
     */
    private boolean isConnected() {
        // Delegates to the static check on ConnectivityReceiver; the fragment keeps no connection
        // state of its own.
        return ConnectivityReceiver.isConnected();
    }

    /**
     * Kiểm tra user login
     *
     * @return true nếu user đăng nhập
     * ngược lại false
     */
    private boolean isLogin() {
        // A user counts as signed in when FirebaseAuth reports a non-null current user.
        if (auth.getCurrentUser() != null) {
            return true;
        }
        return false;
    }

    /**
     * Chuyển đến LoginRegisterActivity
     */
    private void goToLoginRegister() {
        // Login is started before the host activity is finished, and overridePendingTransition
        // comes after both so that it replaces the default animation. getActivity must be non-null
        // here.
        startActivity(new Intent(getActivity(), LoginRegisterActivity.class));
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Khởi động lại activity
     *
     * @param activity activity cần khởi động lại
     */
    public static void restartActivity(Activity activity) {
        // Relaunching with the activity's own intent creates a new instance, which reads Prefs
        // again, for example the rotation flag just toggled.
        activity.finish();
        Intent intent = activity.getIntent();
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    //Hiển thị sự kiện onClickHienThi
    @OnClick(R.id.layout_hienthi)
    void onClickHienThi() {
        // Only shows an info toast; pref_day_theme_app is never changed from this screen.
        CustomToast.inforLong(getActivity(), "Xin lỗi. Tính năng đang phát triển !");
    }

    //Hiển thị sự kiện onClickDownloadVideo
    @OnClick(R.id.layout_download_video)
    void onClickDownloadVideo() {
        // Flips between the two stored values. For example, when "only_wifi_3g_4g_download" is
        // stored, a click writes "only_wifi_download" and shows "Chỉ Wifi", and the next click
        // reverses it. An unrecognised stored value matches neither branch, so nothing happens.
        if (Prefs.getString("key_save_download", "only_wifi_3g_4g_download").equalsIgnoreCase("only_wifi_3g_4g_download")) {
            tv_detail_download_video.setText("Chỉ Wifi");
            Prefs.putString("key_save_download", "only_wifi_download");
            CustomToast.snackBarNormalShort(getActivity(), "Đã thiết lập tải phim chỉ dùng Wifi");
        } else if (Prefs.getString("key_save_download", "only_wifi_3g_4g_download").equalsIgnoreCase("only_wifi_download")) {
            tv_detail_download_video.setText("Wifi + 3G/4G");
            Prefs.putString("key_save_download", "only_wifi_3g_4g_download");
            CustomToast.snackBarNormalShort(getActivity(), "Đã thiết lập tải phim dùng Wifi + 3G/4G");
        }
    }

    /**
     * Mở trang ứng dụng trên Google Play
     *
     * @param packageName package đến ứng dụng
     */
    private void goToMarket(String packageName) {
        // The market: scheme targets the Play Store app. When no activity handles it,
        // ActivityNotFoundException sends the user to the web store page instead.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    //Hiển thị sự kiện onClickRotation
    @OnClick(R.id.layout_rotation)
    void onClickRotation() {
        // Inverts the stored flag and its label, then restarts the host activity at the end of
        // either branch so the new setting takes effect.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            tv_detail_rotation.setText("Tắt");
            Prefs.putBoolean("pref_auto_rotation", false);
            CustomToast.snackBarNormalShort(getActivity(), "Đã bỏ thiết lập tính năng tự động xoay màn hình !");
        } else {
            tv_detail_rotation.setText("Tự động");
            Prefs.putBoolean("pref_auto_rotation", true);
            CustomToast.snackBarNormalShort(getActivity(), "Đã thiết lập tính năng tự động xoay màn hình !");
        }
        // Reload activity
        restartActivity(getActivity());
    }

    //Hiển thị sự kiện onClickShareApp
    @OnClick(R.id.layout_shareapp)
    void onClickShareApp() {
        // The package name comes from the APP_PACKAGE key in Remote Config, and the share text and
        // store links are built from it.
        String appPackage = FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.APP_PACKAGE.getValue());
        shareApp(appPackage);
    }

    /**
     * Chia sẻ link ứng dụng
     *
     * @param packageName package đến ứng dụng
     */
    private void shareApp(String packageName) {
        // Any exception raised while building or launching the chooser is caught and its message
        // shown in an error toast.
        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            String text = "\nHãy tải ứng dụng Anime Master - Xem Anime Vietsub Online miễn phí tại đây: \n\nhttps://play.google.com/store/apps/details?id=" + packageName;
            i.putExtra(Intent.EXTRA_TEXT, text);
            // Wrapping the intent in a chooser makes the user pick a target app on every share.
            startActivity(Intent.createChooser(i, "Chia sẻ với"));
        } catch (Exception e) {
            CustomToast.errorShort(getActivity(), "Lỗi. Chia sẻ không thành công ! Reason: " + e.getMessage());
        }
    }

    //Hiển thị sự kiện onClickRateApp
    @OnClick(R.id.layout_rateapp)
    void onClickRateApp() {
        // Uses the same Remote Config lookup as sharing, so both point at the same store listing.
        String appPackage = FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.APP_PACKAGE.getValue());
        goToMarket(appPackage);
    }

    //Hiển thị sự kiện onClickFeedbackBug
    @OnClick(R.id.layout_feedback_bug)
    void onClickFeedbackBug() {
        sendBugFeedback();
    }

    /**
     * Method dùng để gửi email phản hồi đến người viết app
     */
    private void sendBugFeedback() {
        String subject = "Phản hồi về ứng dụng " + getString(R.string.app_name);

        // ACTION_SENDTO with mailto: data limits the handlers to email apps. The subject is passed
        // as a query parameter in the URI rather than as an extra.
        Intent mEmailIntent = new Intent(Intent.ACTION_SENDTO);
        String uriText = "mailto:feedback@mail.example" +
                "?subject=" + subject;
        Uri uri = Uri.parse(uriText);

        mEmailIntent.setData(uri);
        try {
            startActivity(mEmailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            CustomToast.errorShort(getActivity(), "Bạn chưa cài ứng dụng gửi email nào ! Reason: " + e.getMessage());
        }
    }

    //Hiển thị sự kiện onClickVersionCode
    @OnClick(R.id.layout_versioncode)
    void onClickVersionCode() {
        versionApp();
    }

    /**
     * Thông báo phiên bản mới theo remote config
     */
    private void versionApp() {
        // Version code của bản cài đặt hiện tại
        int versionCode = 3;
        // Check order is connection first, then login.
        if (isConnected()) {
            // Sign-in is checked only after connectivity, so an offline user sees the connection
            // message and no login error.
            if (isLogin()) {
                // Get AppConfig value from Remote Config
                String newVersionCode = FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.VERSIONCODE.getValue());
                // A null or empty remote value ends the check silently, with no toast and no
                // dialog.
                if (newVersionCode != null) {
                    if (newVersionCode.length() > 0) {
                        // With the local value 3, a remote "4" opens the update dialog, while "3"
                        // or lower shows the up-to-date toast. A non-numeric value makes
                        // Integer.parseInt throw NumberFormatException.
                        if (versionCode < Integer.parseInt(newVersionCode)) {
                            showDialogUpdateVersionCode();
                        } else {
                            CustomToast.successLong(getActivity(), "Bạn đang sử dụng phiên bản ứng dụng mới nhất. Xin cảm ơn !");
                        }
                    }
                }
            } else {
                CustomToast.errorShort(getActivity(), "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
            }
        } else {
            CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    /**
     * Hiển thị dialog cập nhật phiên bản mới
     */
    private void showDialogUpdateVersionCode() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = this.getLayoutInflater();

        // The parent is null because the dialog supplies the parent once setView is applied.
        View view = inflater.inflate(R.layout.dialog_update_versioncode, null);

        builder.setView(view);

        TextView tvUpdate = view.findViewById(R.id.tvUpdate);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        // The dialog is created before the listeners are set so that the cancel listener can
        // capture it as a final local.
        final AlertDialog alertDialog = builder.create();

        // Opens the store page for the Remote Config package and leaves the dialog open.
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get AppPackage value from Remote Config
                String appPackage = FirebaseRemoteConfigsUtils.getInstance().getConfig().getString(FirebaseConfigValueUtils.APP_PACKAGE.getValue());
                goToMarket(appPackage);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection produces a message; regaining the connection is silent.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(getActivity(), "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }
}
