// Stand-in for the Firebase Auth SDK class com.google.firebase.auth.FacebookAuthProvider (not served by any registry here).
package com.google.firebase.auth;

public class FacebookAuthProvider {

    /** The access token identifies the account. */
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken);
    }
}
