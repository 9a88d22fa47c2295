// Stand-in for the Firebase Auth SDK interface com.google.firebase.auth.AuthResult (not served by any registry here).
package com.google.firebase.auth;

/** Result of a sign-in; the callers only check that the task succeeded. */
public interface AuthResult {
}
