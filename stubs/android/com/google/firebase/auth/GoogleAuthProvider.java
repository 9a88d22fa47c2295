// Stand-in for the Firebase Auth SDK class com.google.firebase.auth.GoogleAuthProvider (not served by any registry here).
package com.google.firebase.auth;

public class GoogleAuthProvider {

    /** The ID token identifies the account. */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google.com", idToken);
    }
}
