// Stand-in for the Firebase Auth SDK class com.google.firebase.auth.FirebaseAuth (not served by any registry here).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Plain sign-in that keeps, in memory for the life of the process, the accounts it was given. */
public class FirebaseAuth {

    /** Told when the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;
    /** Accounts by "provider:identifier" (the e-mail for password accounts, else the token). */
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private final Map<String, String> passwords = new HashMap<>();
    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    /** Null until signed in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    /** "password" for a known e-mail, no methods for an unknown one. */
    public synchronized Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        List<String> methods = passwords.containsKey(normalize(email))
                ? Collections.singletonList("password") : Collections.<String>emptyList();
        return Tasks.forResult(() -> methods);
    }

    /** Creates the account and signs it in. */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        email = normalize(email);
        if (passwords.containsKey(email))
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        if (password.length() < 6)
            return Tasks.forException(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        passwords.put(email, password);
        accounts.put("password:" + email, new FirebaseUser(email));
        return signIn(accounts.get("password:" + email));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        email = normalize(email);
        if (!passwords.containsKey(email))
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier. The user may have been deleted."));
        if (!passwords.get(email).equals(password))
            return Tasks.forException(new Exception("The password is invalid or the user does not have a password."));
        return signIn(accounts.get("password:" + email));
    }

    /** The credential's token identifies the account; it is created the first time. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String key = credential.provider + ":" + credential.token;
        if (!accounts.containsKey(key))
            accounts.put(key, new FirebaseUser(null));
        return signIn(accounts.get(key));
    }

    private Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    private static String normalize(String email) {
        return email.toLowerCase(Locale.ROOT);
    }
}
