// Stand-in for the Firebase Auth SDK class com.google.firebase.auth.AuthCredential (not served by any registry here).
package com.google.firebase.auth;

/** A provider's token; FirebaseAuth.signInWithCredential finds the account by it. */
public class AuthCredential {
    final String provider;
    final String token;

    AuthCredential(String provider, String token) {
        this.provider = provider;
        this.token = token;
    }
}
