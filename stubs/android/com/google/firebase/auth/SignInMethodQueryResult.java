// Stand-in for the Firebase Auth SDK interface com.google.firebase.auth.SignInMethodQueryResult (not served by any registry here).
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
