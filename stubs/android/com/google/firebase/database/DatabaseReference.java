// Stand-in for the Firebase Realtime Database SDK class com.google.firebase.database.DatabaseReference (not served by any registry here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A path in FirebaseDatabase's tree. */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** pathString may hold several '/'-separated keys. */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/"))
            if (!key.isEmpty())
                childPath.add(key);
        return new DatabaseReference(database, Collections.unmodifiableList(childPath));
    }

    /** Null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Stores a bean (as the map of its properties), a Map, a String, number or boolean; null deletes. */
    public Task<Void> setValue(Object value) {
        database.write(path, value == null ? null : FirebaseDatabase.GSON.toJsonTree(value));
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.watch(path, listener, true);
    }

    /** Called at once and again on each change of the value at this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.watch(path, listener, false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unwatch(path, listener);
    }
}
