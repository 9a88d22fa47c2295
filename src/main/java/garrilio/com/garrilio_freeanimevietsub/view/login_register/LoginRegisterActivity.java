/*
 * Runs one screen that holds both the email login form and the registration form, plus Facebook
 * and Google sign-in, and only leaves it by opening SplashScreenActivity. The click handlers read
 * the form fields and pass them to the presenter. The presenter calls back into the
 * LoginRegisterView methods here (validation, success, fail, account-state), and every success
 * path ends in goToSplashScreenActivity. Facebook and Google results both come back through
 * onActivityResult. Facebook results go to the callback manager registered in
 * processLoginWithFacebook. Google results are matched by RC_SIGN_IN and turned into a Firebase
 * credential in handleGoogleAccessToken. onCreate must build the callback manager and the
 * GoogleApiClient before either sign-in button can be used.
 */
package garrilio.com.garrilio_freeanimevietsub.view.login_register;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterType;
import garrilio.com.garrilio_freeanimevietsub.presenter.login_register.LoginRegisterPresenter;
import garrilio.com.garrilio_freeanimevietsub.presenter.login_register.LoginRegisterPresenterImpl;
import garrilio.com.garrilio_freeanimevietsub.toast.CustomToast;
import garrilio.com.garrilio_freeanimevietsub.utils.networkconnection.ConnectivityReceiver;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Implements the view interface that the presenter drives, the connectivity listener, and the
 * GoogleApiClient callbacks that enableAutoManage in configGoogleSignIn needs this activity to
 * provide.
 */
public class LoginRegisterActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener,
        LoginRegisterView, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Log tag used only by the Facebook callback messages.
     */
    private static final String TAG = "TAG_LoginRegister";

    @BindView(R.id.show_login)
    TextView tv_show_login;

    @BindView(R.id.show_register)
    TextView tv_show_register;

    @BindView(R.id.tv_toolbar)
    TextView tv_toolbar;

    /**
     * layout_login and layout_register are the two form containers; showLoginForm and
     * showRegisterForm keep exactly one of them visible.
     */
    @BindView(R.id.layout_login)
    LinearLayout layout_login;

    @BindView(R.id.layout_register)
    LinearLayout layout_register;

    @BindView(R.id.input_email_login)
    TextView input_email_login;

    @BindView(R.id.input_password_login)
    EditText input_password_login;

    @BindView(R.id.input_email_register)
    TextView input_email_register;

    @BindView(R.id.input_name_register)
    TextView input_name_register;

    @BindView(R.id.input_password_register)
    TextView input_password_register;

    @BindView(R.id.input_reEnterPassword_register)
    EditText input_reEnterPassword_register;

    @BindView(R.id.btn_login)
    AppCompatButton btn_login;

    @BindView(R.id.btn_signup)
    AppCompatButton btn_signup;

    @BindView(R.id.progressbar)
    CircleProgressBar progressbar;

    /**
     * The visible custom Facebook button; its click forwards to loginButtonFacebook, which runs
     * the real SDK login.
     */
    @BindView(R.id.loginFacebook)
    RelativeLayout customLoginButtonFacebook;

    @BindView(R.id.login_button_facebook)
    LoginButton loginButtonFacebook;

    /**
     * Created in onCreate before processLoginWithFacebook registers it, and given every activity
     * result in onActivityResult.
     */
    private CallbackManager mFacebookCallbackManager;


    @BindView(R.id.loginGoogle)
    RelativeLayout customLoginButtonGoogle;

    @BindView(R.id.login_button_google)
    SignInButton loginButtonGoogle;

    /**
     * Request code for the Google sign-in intent; onActivityResult parses a Google result only
     * when the returned code equals it.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Firebase auth instance; after a social sign-in completes, its current user supplies the uid,
     * name, email and photo for the database record.
     */
    private FirebaseAuth auth;
    private FirebaseAuth.AuthStateListener mAuthListener;
    /**
     * Built in configGoogleSignIn; signInGoogle asks it for the sign-in intent, so it must exist
     * before the Google button is clicked.
     */
    private GoogleApiClient mGoogleApiClient;
    private LoginRegisterPresenter loginRegisterPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Auto-rotation is opt-in: if the preference is missing or false, the screen is locked to
        // portrait.
        if (Prefs.getBoolean("pref_auto_rotation", false)) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login_register);


        // Binding must come before anything below, because the presenter and the Facebook setup
        // use the bound views.
        ButterKnife.bind(this);
        loginRegisterPresenter = new LoginRegisterPresenterImpl(this);
        auth = FirebaseAuth.getInstance();

        //log in facebook
        loginButtonFacebook.setReadPermissions("email", "public_profile");

        // The callback manager has to exist before processLoginWithFacebook, which registers the
        // button callback against it.
        mFacebookCallbackManager = CallbackManager.Factory.create();

        processLoginWithFacebook();

        // Constructing GoogleApiClient
        configGoogleSignIn();


    }

    @OnClick(R.id.show_login)
    void onClickShowLoginForm() {
        showLoginForm();
    }

    @OnClick(R.id.show_register)
    void onClickShowRegisterForm() {
        showRegisterForm();
    }

    @OnClick(R.id.btn_login)
    void onClickLogin() {
        // Passes the raw field text without checking it; the checks live in validLoginForm, which
        // this handler does not call itself.
        String email = input_email_login.getText().toString();
        String password = input_password_login.getText().toString();
        loginRegisterPresenter.login(email, password);
    }

    @OnClick(R.id.btn_signup)
    void onClickRegister() {
        // The re-entered password is not sent to the presenter; it is only compared in
        // validRegisterForm.
        String email = input_email_register.getText().toString();
        String password = input_password_register.getText().toString();
        String name = input_name_register.getText().toString();
        loginRegisterPresenter.register(name, email, password);
    }

    @OnClick(R.id.loginFacebook)
    void onClickCustomLoginFacebook() {
        // The progress bar is shown first, then the hidden SDK LoginButton is clicked
        // programmatically to start Facebook login.
        showProgressbar();
        loginButtonFacebook.performClick();
    }

    @OnClick(R.id.loginGoogle)
    void onClickCustomLoginGoogle() {
        showProgressbar();
        signInGoogle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager whatever its request code; only the
        // Google branch below is filtered by RC_SIGN_IN.
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result back to the Facebook SDK
        mFacebookCallbackManager.onActivityResult(requestCode, resultCode, data);

        // Result returned from launching the Intent from GoogleSignInApi.getSignInIntent(...);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            // A cancelled or failed Google sign-in ends up in loginFailGoogleSignIn with a fixed
            // message.
            if (result.isSuccess()) {
                GoogleSignInAccount account = result.getSignInAccount();
                // An ID token is present because configGoogleSignIn asked for one with
                // requestIdToken.
                handleGoogleAccessToken(account.getIdToken());
            } else {
                loginFailGoogleSignIn("Lỗi xác thưc đăng nhập tài khoản google. Hãy thử lại !");
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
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
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back does not leave the screen; it only shows a snackbar, so the user can exit only by
        // signing in.
        CustomToast.snackBarNormalShort(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
    }

    @OnClick(R.id.btn_back)
    void onClickBack() {
        CustomToast.snackBarNormalShort(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button gets the same snackbar and returns true to consume the
            // event; any other item goes to the superclass.
            case android.R.id.home:
                CustomToast.snackBarNormalShort(this, "Bạn cần đăng nhập hệ thống để sử dụng tính năng này !");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void showProgressbar() {
        if (progressbar != null) {
            progressbar.setColorSchemeResources(android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark, android.R.color.holo_red_dark);
        }
        progressbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressbar() {
        if (progressbar != null) {
            progressbar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isConnected() {
        // Reports the shared static connectivity state held by ConnectivityReceiver.
        return ConnectivityReceiver.isConnected();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection shows a message; regaining it is silent.
        if (!isConnected) {
            CustomToast.snackBarNormalShort(this, "Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    /**
     * The three GoogleApiClient callbacks are empty and exist only to satisfy the interfaces.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public boolean validLoginForm() {
        String email = input_email_login.getText().toString();
        String password = input_password_login.getText().toString();

        if (TextUtils.isEmpty(email) == true) {
            CustomToast.errorLong(this, "Địa chỉ email không để trống !");
            input_email_login.setError("Địa chỉ email không để trống !");
            hideProgressbar();
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            CustomToast.errorLong(this, "Địa chỉ email không đúng định dạng !");
            input_email_login.setError("Địa chỉ email không đúng định dạng !");
            hideProgressbar();
        } else if (TextUtils.isEmpty(password) == true) {
            CustomToast.errorLong(this, "Mật khẩu không để trống !");
            input_password_login.setError("Mật khẩu không để trống !");
            hideProgressbar();
        } else if (password.length() < 6 || password.length() > 10) {
            CustomToast.errorLong(this, "Nhập mật khẩu tối thiểu 6 - 10 kí tự !");
            input_password_login.setError("Nhập mật khẩu tối thiểu 6 - 10 kí tự !");
            hideProgressbar();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public boolean validRegisterForm() {
        String email = input_email_register.getText().toString();
        String password = input_password_register.getText().toString();
        String reEnterPassword = input_reEnterPassword_register.getText().toString();
        String name = input_name_register.getText().toString();

        if (TextUtils.isEmpty(email) == true) {
            CustomToast.errorLong(this, "Địa chỉ email không để trống !");
            input_email_register.setError("Địa chỉ email không để trống !");
            hideProgressbar();
        } else if (Patterns.EMAIL_ADDRESS.matcher(email).matches() == false) {
            CustomToast.errorLong(this, "Địa chỉ email không đúng định dạng !");
            input_email_register.setError("Địa chỉ email không đúng định dạng !");
            hideProgressbar();
        } else if (TextUtils.isEmpty(password) == true) {
            CustomToast.errorLong(this, "Mật khẩu không để trống !");
            input_password_register.setError("Mật khẩu không để trống !");
            hideProgressbar();
        } else if (password.length() < 6 || password.length() > 10) {
            CustomToast.errorLong(this, "Nhập mật khẩu tối thiểu 6 - 10 kí tự !");
            input_password_register.setError("Nhập mật khẩu tối thiểu 6 - 10 kí tự !");
            hideProgressbar();
        } else if (reEnterPassword.equals(password) == false) {
            CustomToast.errorLong(this, "Mật khẩu không trừng khớp !");
            input_reEnterPassword_register.setError("Mật khẩu không không trừng khớp !");
            hideProgressbar();
        } else if (TextUtils.isEmpty(name) == true) {
            CustomToast.errorLong(this, "Họ tên không để trống !");
            input_name_register.setError("Họ tên không để trống !");
            hideProgressbar();
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void loginSuccess() {
        // Fields are cleared before navigating; goToSplashScreenActivity then finishes this
        // activity.
        resetLoginRegisterForm();
        CustomToast.successLong(this, "Đăng nhập thành công !");
        goToSplashScreenActivity();

    }

    @Override
    public void loginFail(String message) {
        CustomToast.errorLong(this, message);

    }

    @Override
    public void registerSuccess() {
        CustomToast.successLong(this, "Đăng kí thành công !");
        // Clears the fields and switches to the login form; showLoginForm clears them again.
        resetLoginRegisterForm();
        showLoginForm();
    }

    @Override
    public void registerFail(String message) {
        CustomToast.errorLong(this, message);

    }

    @Override
    public void accountNotRegister(String message) {
        CustomToast.errorShort(this, message);
        resetLoginRegisterForm();
        showRegisterForm();
    }

    @Override
    public void accountReadyRegister(String message) {
        CustomToast.errorLong(this, message);
        resetLoginRegisterForm();
        showLoginForm();
    }

    @Override
    public void loginSuccessFacebook() {
        CustomToast.snackBarNormalShort(this, "Xác thực tài khoản facebook thành công !");
        // The current user is non-null only once Firebase sign-in has finished. If it is null, no
        // record is written and no navigation happens.
        FirebaseUser firebaseUser = auth.getCurrentUser();
        if (firebaseUser != null) {
            // Builds the user record from the Firebase profile; a missing photo URL is sent as an
            // empty string, and the login type tells Facebook and Google records apart.
            loginRegisterPresenter.addToFirebaseDatabase
                    (
                            firebaseUser.getUid(),
                            firebaseUser.getDisplayName(),
                            firebaseUser.getEmail(),
                            "abc13579",
                            (firebaseUser.getPhotoUrl() != null) ? firebaseUser.getPhotoUrl().toString() : "",
                            LoginRegisterType.BY_FACEBOOK);
            hideProgressbar();
            // Navigation follows the call to addToFirebaseDatabase straight away; this method does
            // not wait for any result from it.
            goToSplashScreenActivity();
        }
    }

    @Override
    public void loginFailFacebook(String message) {
        // The progress bar shown on the button's click stops with the failure.
        hideProgressbar();
        CustomToast.snackBarNormalLong(this, message);

    }

    @Override
    public void loginSuccessGoogleSignIn() {
        CustomToast.snackBarNormalShort(this, "Xác thực đăng nhập tài khoản google thành công !");
        FirebaseUser firebaseUser = auth.getCurrentUser();
        if (firebaseUser != null) {
            loginRegisterPresenter.addToFirebaseDatabase
                    (
                            firebaseUser.getUid(),
                            firebaseUser.getDisplayName(),
                            firebaseUser.getEmail(),
                            "abc13579",
                            (firebaseUser.getPhotoUrl() != null) ? firebaseUser.getPhotoUrl().toString() : "",
                            LoginRegisterType.BY_GOOGLE_SIGNIN);
            hideProgressbar();
            goToSplashScreenActivity();
        }
    }

    @Override
    public void loginFailGoogleSignIn(String message) {
        // The progress bar shown on the button's click stops with the failure.
        hideProgressbar();
        CustomToast.snackBarNormalLong(this, message);
    }


    private void processLoginWithFacebook() {
        // A successful login passes its access token to the presenter; cancellation and errors are
        // shown to the user through loginFailFacebook.
        loginButtonFacebook.registerCallback(mFacebookCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        loginRegisterPresenter.handleFacebookAccessToken(loginResult.getAccessToken());
                        Log.d(TAG, "fb:onSuccess");
                    }

                    @Override
                    public void onCancel() {
                        Log.d(TAG, "fb:onCancel");
                        loginFailFacebook("Bạn đã hủy đăng nhập facebook. Hãy thử lại !");
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.d(TAG, "fb:onError " + error.getMessage());
                        loginFailFacebook("Lỗi xác thực tài khoản facebook. Hãy thử lại ! Reason: " + error.getMessage());

                    }
                });


    }

    private void showLoginForm() {
        // The selected tab text gets the clicked colour and the other tab the normal colour;
        // showRegisterForm mirrors this.
        tv_show_login.setTextColor(getResources().getColor(R.color.colorShowLoginRegisterClicked));
        tv_show_register.setTextColor(getResources().getColor(R.color.colorShowLoginRegister));
        layout_login.setVisibility(View.VISIBLE);
        layout_register.setVisibility(View.GONE);
        // Switching forms clears all six inputs in both forms, not only the one being shown.
        resetLoginRegisterForm();
    }

    private void showRegisterForm() {
        tv_show_register.setTextColor(getResources().getColor(R.color.colorShowLoginRegisterClicked));
        tv_show_login.setTextColor(getResources().getColor(R.color.colorShowLoginRegister));
        layout_login.setVisibility(View.GONE);
        layout_register.setVisibility(View.VISIBLE);
        resetLoginRegisterForm();
    }

    /**
     * Called with the token from a successful Google result. With no connection it hides the
     * progress bar, shows a message and stops. Otherwise it exchanges the ID token for a Firebase
     * credential and signs in. The listener is bound to this activity, so the Task API drops it when the activity
     * stops.
     */
    public void handleGoogleAccessToken(String idToken) {
        if (isConnected() == false) {
            hideProgressbar();
            registerFail("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        } else {
            showProgressbar();
            if (idToken != null) {
                // The second argument is the access token; only the ID token is used here.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                auth.signInWithCredential(credential).addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            loginSuccessGoogleSignIn();
                        } else {
                            hideProgressbar();
                            loginFailGoogleSignIn("Lỗi xác thưc đăng nhập tài khoản google. Hãy thử lại !");
                        }
                    }
                });
            } else {
                hideProgressbar();
                loginFailFacebook("Lỗi đăng nhập. Token không hợp lệ. Hãy thử lại ! ");
            }
        }

    }

    private void resetLoginRegisterForm() {
        // Resets every input in both forms, whichever one is visible.
        input_email_login.setText("");
        input_password_login.setText("");
        input_email_register.setText("");
        input_name_register.setText("");
        input_password_register.setText("");
        input_reEnterPassword_register.setText("");
    }

    private void goToSplashScreenActivity() {
        // finish removes this activity from the back stack so Back cannot return to it; the custom
        // transition is applied after the switch.
        startActivity(new Intent(this, SplashScreenActivity.class));
        finish();
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    //google method
    private void configGoogleSignIn() {

        // The web client ID is passed to requestIdToken so the result carries the ID token that
        // GoogleAuthProvider needs; requestEmail adds the account email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and sends connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }


    private void signInGoogle() {
        // The result returns through onActivityResult under RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

}
