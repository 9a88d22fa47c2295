package garrilio.com.garrilio_freeanimevietsub;

import com.google.firebase.auth.FirebaseAuth;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Signs a user in through the Auth stand-in, registering the account the first time. */
public final class Users {

    public static String signIn(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, "secret1");
        auth.signInWithEmailAndPassword(email, "secret1");
        shadowOf(getMainLooper()).idle();
        return auth.getCurrentUser().getUid();
    }
}
