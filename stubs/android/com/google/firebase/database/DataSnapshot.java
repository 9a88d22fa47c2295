// Stand-in for the Firebase Realtime Database SDK class com.google.firebase.database.DataSnapshot (not served by any registry here).
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The value at a path when it was read; a missing value is null. */
public class DataSnapshot {
    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject())
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet())
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
        children.sort((a, b) -> a.key.compareTo(b.key));
        return children;
    }

    /** Map, List, String, Long, Double or Boolean, as stored; null when missing. */
    public Object getValue() {
        return plain(value);
    }

    /** The value mapped back to valueType (a bean through its fields). */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    private static Object plain(JsonElement element) {
        if (element == null || element.isJsonNull())
            return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet())
                map.put(entry.getKey(), plain(entry.getValue()));
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray())
                list.add(plain(item));
            return list;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean())
            return primitive.getAsBoolean();
        if (primitive.isString())
            return primitive.getAsString();
        double number = primitive.getAsDouble();
        return number == Math.rint(number) && !Double.isInfinite(number) ? (Object) primitive.getAsLong() : number;
    }
}
