// Stand-in for the Firebase Realtime Database SDK class com.google.firebase.database.FirebaseDatabase (not served by any registry here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/** One in-memory tree shared by the process; listeners are called on the main looper. */
public class FirebaseDatabase {

    /** Beans go to and from the tree through Gson; a Date is kept as its milliseconds. */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, context) -> new Date(json.getAsLong()))
            .create();

    private static FirebaseDatabase instance;
    private JsonElement root;
    private final List<Watch> watches = new CopyOnWriteArrayList<>();

    /** A listener at a path, with what it was last told. */
    private static final class Watch {
        final List<String> path;
        final ValueEventListener listener;
        final boolean once;
        boolean told;
        JsonElement last;

        Watch(List<String> path, ValueEventListener listener, boolean once) {
            this.path = path;
            this.listener = listener;
            this.once = once;
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject())
                return null;
            node = node.getAsJsonObject().get(key);
        }
        return node == null ? null : node.deepCopy();
    }

    /** Puts value (null deletes) at path, then tells the listeners at, above or below it. */
    void write(List<String> path, JsonElement value) {
        synchronized (this) {
            root = put(root, path, 0, value);
        }
        for (Watch watch : watches) {
            int n = Math.min(path.size(), watch.path.size());
            if (path.subList(0, n).equals(watch.path.subList(0, n)))
                post(watch);
        }
    }

    private static JsonElement put(JsonElement node, List<String> path, int i, JsonElement value) {
        if (i == path.size())
            return value == null || value.isJsonObject() && value.getAsJsonObject().size() == 0 ? null : value;
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        JsonElement child = put(object.get(path.get(i)), path, i + 1, value);
        if (child == null)
            object.remove(path.get(i));
        else
            object.add(path.get(i), child);
        return object.size() == 0 ? null : object;
    }

    void watch(List<String> path, ValueEventListener listener, boolean once) {
        Watch watch = new Watch(path, listener, once);
        if (!once)
            watches.add(watch);
        post(watch);
    }

    void unwatch(List<String> path, ValueEventListener listener) {
        for (Watch watch : watches)
            if (watch.listener == listener && watch.path.equals(path))
                watches.remove(watch);
    }

    /** Tells the listener the current value at its path, unless it is removed or already knows it. */
    private void post(Watch watch) {
        new Handler(Looper.getMainLooper()).post(() -> {
            JsonElement now = read(watch.path);
            if (!watch.once && !watches.contains(watch) || watch.told && Objects.equals(now, watch.last))
                return;
            watch.told = true;
            watch.last = now;
            String key = watch.path.isEmpty() ? null : watch.path.get(watch.path.size() - 1);
            watch.listener.onDataChange(new DataSnapshot(key, now));
        });
    }
}
