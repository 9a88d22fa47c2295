// Stand-in for the Firebase Realtime Database SDK class com.google.firebase.database.DatabaseError (not served by any registry here).
package com.google.firebase.database;

/** Why a read was cancelled; the in-memory tree has no access rules, so none is ever given. */
public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
