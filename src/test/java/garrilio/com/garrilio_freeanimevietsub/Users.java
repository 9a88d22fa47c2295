package garrilio.com.garrilio_freeanimevietsub;

import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.firebase.auth.FirebaseAuth;
import com.pixplicity.easyprefs.library.Prefs;

import org.json.JSONObject;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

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

    /** Signs in and saves the token that the token server (StandIns.start()) hands out for the user, as the splash screen does. */
    public static String signInWithToken(String email) throws Exception {
        String uid = signIn(email);
        BlockingQueue<JSONObject> results = new ArrayBlockingQueue<>(1);
        Socket socket = IO.socket(System.getProperty("garrilio.token.url"));
        socket.on("onTokenResult", args -> results.add((JSONObject) args[0]));
        socket.connect();
        socket.emit("onToken", uid);
        JSONObject result = results.poll(20, TimeUnit.SECONDS);
        // IO.socket hands the same socket to later calls: they must not meet this listener
        socket.off();
        socket.close();
        Prefs.putString("token", result.getString("token"));
        return uid;
    }
}
