// Stand-in for the Firebase Remote Config SDK class com.google.firebase.remoteconfig.FirebaseRemoteConfig (not served by any registry here).
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

/** Values start empty ("" / 0 / false) until setDefaults gives them. */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null)
            instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Replaces all values. */
    public synchronized void setDefaults(Map<String, Object> defaults) {
        values.clear();
        for (Map.Entry<String, Object> entry : defaults.entrySet())
            values.put(entry.getKey(), String.valueOf(entry.getValue()));
    }

    public synchronized String getString(String key) {
        return values.containsKey(key) ? values.get(key) : "";
    }

    /** 0 when unset or not a number. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return getString(key).matches("(?i)1|true|t|yes|y|on");
    }
}
