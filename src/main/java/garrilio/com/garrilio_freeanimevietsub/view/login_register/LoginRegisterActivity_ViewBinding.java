/*
 * Wires LoginRegisterActivity's layout views to its fields and click handlers with ButterKnife,
 * and undoes that wiring on unbind. The constructor looks up each view by id inside the source
 * view, casts it to the type the activity field declares, and stores it on the target. For the
 * seven clickable views it also keeps its own reference and attaches a debouncing listener that
 * forwards the tap to one of the target's onClick methods. unbind() may run only once after
 * construction: it nulls the target's view fields, then detaches each listener and drops the kept
 * references.
 */
package garrilio.com.garrilio_freeanimevietsub.view.login_register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import garrilio.com.garrilio_freeanimevietsub.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

public class LoginRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; unbind() sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private LoginRegisterActivity target;

    /**
     * Login button view, kept so unbind() can remove its click listener; the View fields below
     * hold, in the same way, the show-login toggle, sign-up button, show-register toggle, Facebook
     * and Google layouts, and back button.
     */
    private View view2131296329;

    private View view2131296668;

    private View view2131296331;

    private View view2131296669;

    private View view2131296569;

    private View view2131296570;

    private View view2131296325;

    /**
     * Binds against the activity's window decor view, so every id is searched across the whole
     * window; the activity must already have its content view set or the required lookups fail.
     */
    @UiThread
    public LoginRegisterActivity_ViewBinding(LoginRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run eagerly in this order, and the first missing id stops construction with an
     * exception whose message uses the description string, so fields after it stay unset. The
     * target parameter is final because the anonymous listeners capture it.
     */
    @UiThread
    public LoginRegisterActivity_ViewBinding(final LoginRegisterActivity target, View source) {
        this.target = target;

        View view;
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", CircleProgressBar.class);
        target.layout_login = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layout_login'", LinearLayout.class);
        // The login button is both a field and a click target, so it is found once as a plain
        // View, cast for the field, and kept for later listener removal.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClickLogin'");
        target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", AppCompatButton.class);
        view2131296329 = view;
        // Forwards a tap to onClickLogin; the debouncing listener ignores rapid repeated clicks so
        // the handler does not fire twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLogin();
            }
        });
        // Each findRequiredViewAsType call casts to the type of the matching activity field, so
        // changing a field's declared type means changing the class argument here as well.
        target.input_password_login = Utils.findRequiredViewAsType(source, R.id.input_password_login, "field 'input_password_login'", EditText.class);
        target.input_email_login = Utils.findRequiredViewAsType(source, R.id.input_email_login, "field 'input_email_login'", TextView.class);
        // The field is named tv_show_login while the layout id is show_login; the description
        // string only feeds the error message.
        view = Utils.findRequiredView(source, R.id.show_login, "field 'tv_show_login' and method 'onClickShowLoginForm'");
        target.tv_show_login = Utils.castView(view, R.id.show_login, "field 'tv_show_login'", TextView.class);
        view2131296668 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowLoginForm();
            }
        });
        target.tv_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_toolbar, "field 'tv_toolbar'", TextView.class);
        target.layout_register = Utils.findRequiredViewAsType(source, R.id.layout_register, "field 'layout_register'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'onClickRegister'");
        target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", AppCompatButton.class);
        view2131296331 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRegister();
            }
        });
        target.input_reEnterPassword_register = Utils.findRequiredViewAsType(source, R.id.input_reEnterPassword_register, "field 'input_reEnterPassword_register'", EditText.class);
        target.input_password_register = Utils.findRequiredViewAsType(source, R.id.input_password_register, "field 'input_password_register'", TextView.class);
        target.input_email_register = Utils.findRequiredViewAsType(source, R.id.input_email_register, "field 'input_email_register'", TextView.class);
        target.input_name_register = Utils.findRequiredViewAsType(source, R.id.input_name_register, "field 'input_name_register'", TextView.class);
        view = Utils.findRequiredView(source, R.id.show_register, "field 'tv_show_register' and method 'onClickShowRegisterForm'");
        target.tv_show_register = Utils.castView(view, R.id.show_register, "field 'tv_show_register'", TextView.class);
        view2131296669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowRegisterForm();
            }
        });
        // The library's own Facebook LoginButton is bound as a plain field with no listener, while
        // the separate loginFacebook layout takes the taps and calls onClickCustomLoginFacebook.
        target.loginButtonFacebook = Utils.findRequiredViewAsType(source, R.id.login_button_facebook, "field 'loginButtonFacebook'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.loginFacebook, "field 'customLoginButtonFacebook' and method 'onClickCustomLoginFacebook'");
        target.customLoginButtonFacebook = Utils.castView(view, R.id.loginFacebook, "field 'customLoginButtonFacebook'", RelativeLayout.class);
        view2131296569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCustomLoginFacebook();
            }
        });
        // Same split for Google: the SignInButton is only a field, and the loginGoogle layout
        // below carries the click handler.
        target.loginButtonGoogle = Utils.findRequiredViewAsType(source, R.id.login_button_google, "field 'loginButtonGoogle'", SignInButton.class);
        view = Utils.findRequiredView(source, R.id.loginGoogle, "field 'customLoginButtonGoogle' and method 'onClickCustomLoginGoogle'");
        target.customLoginButtonGoogle = Utils.castView(view, R.id.loginGoogle, "field 'customLoginButtonGoogle'", RelativeLayout.class);
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCustomLoginGoogle();
            }
        });
        // btn_back is bound only for its click; the activity has no field for it, so unbind() has
        // just its listener to clear.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    /**
     * Clears in two passes: the activity's view fields first, then each kept click view's listener
     * and reference. Copying target to a local and nulling this.target before anything else makes
     * a repeated call throw instead of touching the activity again.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginRegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressbar = null;
        target.layout_login = null;
        target.btn_login = null;
        target.input_password_login = null;
        target.input_email_login = null;
        target.tv_show_login = null;
        target.tv_toolbar = null;
        target.layout_register = null;
        target.btn_signup = null;
        target.input_reEnterPassword_register = null;
        target.input_password_register = null;
        target.input_email_register = null;
        target.input_name_register = null;
        target.tv_show_register = null;
        target.loginButtonFacebook = null;
        target.customLoginButtonFacebook = null;
        target.loginButtonGoogle = null;
        target.customLoginButtonGoogle = null;

        // Setting the listener to null drops the anonymous listener, and with it the captured
        // reference to the activity, from the view.
        view2131296329.setOnClickListener(null);
        view2131296329 = null;
        view2131296668.setOnClickListener(null);
        view2131296668 = null;
        view2131296331.setOnClickListener(null);
        view2131296331 = null;
        view2131296669.setOnClickListener(null);
        view2131296669 = null;
        view2131296569.setOnClickListener(null);
        view2131296569 = null;
        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
    }
}
