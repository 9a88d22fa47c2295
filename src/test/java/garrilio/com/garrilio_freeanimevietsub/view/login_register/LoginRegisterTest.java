/*
 * Runs the sign-in screen against Firebase Auth and the Firebase Realtime Database. It covers
 * registering then signing in by e-mail, the toasts and form switches for bad input, Facebook and
 * Google sign-in, and cancelling both. Each action goes through click, which idles the main looper
 * so the callbacks and toasts are in place before asserting; read fetches a database node the same
 * way. The social sign-ins finish by feeding the started activity's result back with
 * receiveResult. After that, the current user's uid must appear under that provider's users node
 * and the splash screen must be started.
 */
package garrilio.com.garrilio_freeanimevietsub.view.login_register;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import garrilio.com.garrilio_freeanimevietsub.R;
import garrilio.com.garrilio_freeanimevietsub.view.splashscreen.SplashScreenActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sign-in screen as a user runs it: e-mail register and sign in, Facebook and Google. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so the work it posts to the main looper runs before the test asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String path) {
        // A one-slot array lets the anonymous listener pass its value out.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener runs once the looper idles. If it has not run by then, or onCancelled fires
        // instead, the method returns null.
        shadowOf(getMainLooper()).idle();
        // snapshot.getValue() gives a Map for a node with children, hence the unchecked cast.
        return (Map<String, Object>) value[0];
    }

    @Test
    public void registerThenSignInLeadsToTheSplashScreen() {
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // show_register swaps to the register form whose fields are filled next.
        click(activity, R.id.show_register);
        type(activity, R.id.input_name_register, "Lan");
        type(activity, R.id.input_email_register, "lan@garrilio.test");
        type(activity, R.id.input_password_register, "secret1");
        type(activity, R.id.input_reEnterPassword_register, "secret1");
        click(activity, R.id.btn_signup);
        assertEquals("Đăng kí thành công !", ShadowToast.getTextOfLatestToast());
        // After registering, the login form is shown again.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login).getVisibility());
        // Registration stores name and e-mail under users/<uid> of the user just created.
        Map<String, Object> user = read("users/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        assertEquals("Lan", user.get("name"));
        assertEquals("lan@garrilio.test", user.get("email"));

        // Signs out first so the login below has to authenticate again.
        FirebaseAuth.getInstance().signOut();
        type(activity, R.id.input_email_login, "lan@garrilio.test");
        type(activity, R.id.input_password_login, "secret1");
        click(activity, R.id.btn_login);
        assertEquals("Đăng nhập thành công !", ShadowToast.getTextOfLatestToast());
        assertEquals("lan@garrilio.test", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The login screen finishes after starting the splash screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordAnEmptyFieldOrAnUnknownOrTakenEmailKeepTheUserOnTheForms() {
        // Creates the account directly through Firebase Auth, then signs out, so only the login
        // form's handling decides what follows.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("minh@garrilio.test", "secret1");
        FirebaseAuth.getInstance().signOut();
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        type(activity, R.id.input_email_login, "minh@garrilio.test");
        type(activity, R.id.input_password_login, "wrong12");
        click(activity, R.id.btn_login);
        // Firebase's own error message follows "Reason: " in the toast.
        assertEquals("Đăng nhập thất bại ! Reason: The password is invalid or the user does not have a password.", ShadowToast.getTextOfLatestToast());

        // An empty password is caught on the form: a toast plus a field error, with no signed-in
        // user and no next activity.
        type(activity, R.id.input_password_login, "");
        click(activity, R.id.btn_login);
        assertEquals("Mật khẩu không để trống !", ShadowToast.getTextOfLatestToast());
        assertEquals("Mật khẩu không để trống !", ((TextView) activity.findViewById(R.id.input_password_login)).getError().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // an unknown e-mail is sent to the register form, a taken one back to the login form
        type(activity, R.id.input_email_login, "nobody@garrilio.test");
        type(activity, R.id.input_password_login, "secret1");
        click(activity, R.id.btn_login);
        assertEquals("Tài khoản chưa đăng kí !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_register).getVisibility());
        type(activity, R.id.input_name_register, "Minh");
        type(activity, R.id.input_email_register, "minh@garrilio.test");
        type(activity, R.id.input_password_register, "secret2");
        type(activity, R.id.input_reEnterPassword_register, "secret2");
        click(activity, R.id.btn_signup);
        // The register form rejects an address already in use and goes back to the login form.
        assertEquals("Email đã được sử dụng để đăng kí tài khoản khác !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login).getVisibility());
    }

    @Test
    public void facebookSignInWritesTheFacebookUser() {
        // granted at install, as the manifest asks
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        click(activity, R.id.loginFacebook);
        ShadowActivity.IntentForResult toFacebook = shadowOf(activity).getNextStartedActivityForResult();
        // The controller is built but not set up yet, so the calling activity can be set before
        // FacebookActivity is created.
        ActivityController<FacebookActivity> controller = Robolectric.buildActivity(FacebookActivity.class, toFacebook.intent);
        FacebookActivity facebook = controller.get();
        shadowOf(facebook).setCallingActivity(activity.getComponentName());
        controller.setup();
        shadowOf(getMainLooper()).idle();
        // Facebook's login dialog redirects to its own URL with the token; the served SDK reads it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView web = findWebView(dialog.getWindow().getDecorView());
        // The signed_request is "sig.", then the URL-safe, unwrapped Base64 of a JSON with user_id
        // 1001.
        String signed = "sig." + Base64.encodeToString("{\"user_id\":\"1001\"}".getBytes(), Base64.URL_SAFE | Base64.NO_WRAP);
        // Passing the redirect URL to the dialog's WebViewClient acts as the login page finishing.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "fbconnect://success#access_token=fb-token-1001&expires_in=3600&signed_request=" + signed);
        shadowOf(getMainLooper()).idle();
        // Hands the Facebook activity's result code and intent back to the login screen's result
        // handling.
        shadowOf(activity).receiveResult(toFacebook.intent, shadowOf(facebook).getResultCode(), shadowOf(facebook).getResultIntent());
        shadowOf(getMainLooper()).idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The Facebook user is written under users_facebook/<uid>, with a uid field equal to that
        // uid.
        assertEquals(uid, read("users_facebook/" + uid).get("uid"));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Searches the view tree depth first and returns the first WebView found, or null.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void googleSignInWritesTheGoogleUser() throws Exception {
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        click(activity, R.id.loginGoogle);
        ShadowActivity.IntentForResult toGoogle = shadowOf(activity).getNextStartedActivityForResult();
        // the account the sign-in screen hands back, in the served class's own JSON form
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"2002\",\"tokenId\":\"google-id-token-2002\","
                + "\"email\":\"hoa@gmail.test\",\"displayName\":\"Hoa\",\"expirationTime\":\"4102444800\","
                + "\"obfuscatedIdentifier\":\"2002\",\"grantedScopes\":[\"email\"]}");
        // Returns the account under the googleSignInAccount extra with RESULT_OK.
        shadowOf(activity).receiveResult(toGoogle.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        shadowOf(getMainLooper()).idle();

        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // Same check as for Facebook, under users_google.
        assertEquals(uid, read("users_google/" + uid).get("uid"));
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheFacebookOrGoogleSignInStopsTheSpinner() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        LoginRegisterActivity activity = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // The progress bar must show while a social sign-in is pending.
        View spinner = activity.findViewById(R.id.progressbar);
        click(activity, R.id.loginFacebook);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The Facebook cancel arrives with no intent at all.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, spinner.getVisibility());

        click(activity, R.id.loginGoogle);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The Google cancel carries a SIGN_IN_CANCELLED status under googleSignInStatus. The
        // spinner must hide in both cases.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, spinner.getVisibility());
    }
}
