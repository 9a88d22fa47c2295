// Stand-in for the Firebase Auth SDK class com.google.firebase.auth.FirebaseUser (not served by any registry here).
package com.google.firebase.auth;

import android.net.Uri;

import java.util.UUID;

/** A signed-up account; its uid is fixed when the account is made. No profile name or photo is kept. */
public class FirebaseUser {
    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return null;
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
