/*
 * Registers and logs in email/password users and signs in Facebook users through Firebase Auth,
 * writes user profiles to Firebase Realtime Database, and reports each outcome to the view.
 * Register and login both look up the sign-in methods for the email first. Register creates the
 * account only when that list is empty and then calls addToFirebaseDatabase; login signs in only
 * when the list is not empty. Each entry point checks the view's connectivity first, and register
 * and login also require the view's form check to pass before any Auth call. The Auth and Database
 * instances are fetched once in the constructor and shared by all methods.
 */
package garrilio.com.garrilio_freeanimevietsub.presenter.login_register;

import android.support.annotation.NonNull;

import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterModel;
import garrilio.com.garrilio_freeanimevietsub.model.login_register.LoginRegisterType;
import garrilio.com.garrilio_freeanimevietsub.utils.firebase.FirebaseRefUtils;
import garrilio.com.garrilio_freeanimevietsub.view.login_register.LoginRegisterView;

import com.facebook.AccessToken;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.SignInMethodQueryResult;
import com.google.firebase.database.FirebaseDatabase;

public class LoginRegisterPresenterImpl implements LoginRegisterPresenter {

    private LoginRegisterView loginRegisterView;

    private FirebaseAuth auth;

    private FirebaseDatabase database;

    public LoginRegisterPresenterImpl(LoginRegisterView loginRegisterView) {
        this.loginRegisterView = loginRegisterView;
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
    }

    @Override
    public void register(String name, String email, String password) {

        if (loginRegisterView.isConnected()) {
            loginRegisterView.showProgressbar();
            // The view validates its own form fields; the name, email and password arguments are
            // not checked here.
            if (loginRegisterView.validRegisterForm()) {
                auth.fetchSignInMethodsForEmail(email).addOnCompleteListener(new OnCompleteListener<SignInMethodQueryResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                        // A failed task carries an exception, so its message is appended to the
                        // failure text.
                        if (!task.isSuccessful()) {
                            loginRegisterView.registerFail("Đăng kí thất bại ! Reason: " + task.getException().getMessage());
                        } else if (task.getResult().getSignInMethods().isEmpty()) {
                            auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(@NonNull Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        loginRegisterView.registerSuccess();
                                        // store user to firebase database
                                        addToFirebaseDatabase(auth.getCurrentUser().getUid(), name,
                                                email, password,
                                                auth.getCurrentUser().getPhotoUrl() != null ? auth.getCurrentUser().getPhotoUrl().toString() : "",
                                                LoginRegisterType.BY_EMAIL_PASSWORD);
                                    } else {
                                        loginRegisterView.registerFail("Đăng kí thất bại ! Reason: " + task.getException().getMessage());
                                    }
                                }
                            });
                        } else {
                            // Any existing sign-in method for the email, including a non-password
                            // provider, counts as already registered.
                            loginRegisterView.accountReadyRegister("Email đã được sử dụng để đăng kí tài khoản khác !");
                        }
                        loginRegisterView.hideProgressbar();
                    }
                });
            }
        } else {
            loginRegisterView.registerFail("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }

    }

    @Override
    public void login(String email, String password) {

        if (loginRegisterView.isConnected()) {
            loginRegisterView.showProgressbar();
            if (loginRegisterView.validLoginForm()) {
                loginRegisterView.showProgressbar();
                auth.fetchSignInMethodsForEmail(email).addOnCompleteListener(new OnCompleteListener<SignInMethodQueryResult>() {
                    @Override
                    public void onComplete(@NonNull Task<SignInMethodQueryResult> task) {
                        if (task.isSuccessful()) {
                            // No sign-in methods means the email is unknown, so the user is told
                            // it is not registered and no sign-in is tried.
                            if (task.getResult().getSignInMethods().isEmpty()) {
                                loginRegisterView.accountNotRegister("Tài khoản chưa đăng kí !");
                                loginRegisterView.hideProgressbar();
                            } else {
                                // Sign-in runs only for emails with at least one method, and this
                                // nested callback hides the progress bar on both outcomes.
                                auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(@NonNull Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            loginRegisterView.loginSuccess();
                                        } else {
                                            loginRegisterView.loginFail("Đăng nhập thất bại ! Reason: " + task.getException().getMessage());
                                        }
                                        loginRegisterView.hideProgressbar();
                                    }
                                });
                            }
                        } else {
                            // A failed method lookup ends the flow here, hiding the bar before
                            // reporting the exception message.
                            loginRegisterView.hideProgressbar();
                            loginRegisterView.loginFail("Đăng nhập thất bại ! Reason: " + task.getException().getMessage());
                        }
                    }
                });
            }
        } else {
            loginRegisterView.loginFail("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void addToFirebaseDatabase(String uid, String name, String email, String password, String avatar, LoginRegisterType loginType) {

        if (loginRegisterView.isConnected()) {
            loginRegisterView.showProgressbar();
            // The model holds uid, name, email and avatar; the password argument is not stored.
            LoginRegisterModel model = new LoginRegisterModel();
            model.setUid(uid);
            model.setName(name);
            model.setEmail(email);
            model.setAvatar(avatar);

            // The login type picks the parent node: Google and Facebook users each get their own
            // node, and every other type goes under USERS. Records are keyed by uid, so writing
            // again for the same uid and type overwrites the earlier record.
            switch (loginType) {
                case BY_GOOGLE_SIGNIN:
                    database.getReference().child(FirebaseRefUtils.USERS_GOOGLE.getValue()).child(uid).setValue(model);
                    break;
                case BY_FACEBOOK:
                    database.getReference().child(FirebaseRefUtils.USERS_FACEBOOK.getValue()).child(uid).setValue(model);
                    break;
                default:
                    database.getReference().child(FirebaseRefUtils.USERS.getValue()).child(uid).setValue(model);
                    break;
            }
            // The setValue calls are not awaited, so the bar is hidden as soon as the write has
            // been issued.
            loginRegisterView.hideProgressbar();
        } else {
            loginRegisterView.registerFail("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }

    @Override
    public void handleFacebookAccessToken(AccessToken token) {
        if (loginRegisterView.isConnected()) {
            // The Facebook token string is turned into a Firebase credential and used to sign in;
            // a null string fails at once without calling Auth.
            if (token.getToken() != null) {
                AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
                auth.signInWithCredential(credential).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        // On success only loginSuccessFacebook is called; this method hides the
                        // progress bar only on failure.
                        if (task.isSuccessful()) {
                            loginRegisterView.loginSuccessFacebook();
                        } else {
                            loginRegisterView.loginFailFacebook("Lỗi xác thực tài khoản facebook. Hãy thử lại !");
                            loginRegisterView.hideProgressbar();
                        }
                    }
                });
            } else {
                loginRegisterView.hideProgressbar();
                loginRegisterView.loginFailFacebook("Lỗi đăng nhập. Token không hợp lệ. Hãy thử lại ! ");
            }
        } else {
            // Offline is reported through registerFail, the same callback that register and
            // addToFirebaseDatabase use.
            loginRegisterView.registerFail("Thiết bị của bạn không có kết nối internet. Hãy mở kết nối internet!");
        }
    }
}
