// Stand-in for MMKV (com.tencent.mmkv): written from this app's calls; not the library's code.
package com.tencent.mmkv;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Key-value store with MMKV's API, kept in SharedPreferences (the real library's native code
 * cannot load on a desktop JVM): each mmapID is one preferences file named
 * {@code "mmkv_" + mmapID}; {@link #defaultMMKV()} is the id {@code "mmkv.default"}. Writes are
 * applied at once in memory and saved in the background.
 *
 * <p>It needs a Context: the app calls {@link #initialize(Context)} (as with the real library,
 * from Application.onCreate); until then the current Application is looked up through
 * android.app.ActivityThread, and without one an IllegalStateException is thrown.
 */
public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** The store's file, in the Context of the latest initialize (Android caches it). */
    private SharedPreferences prefs() {
        return context().getSharedPreferences("mmkv_" + id, Context.MODE_PRIVATE);
    }

    /** Sets the Context the stores are opened with ; returns their directory. */
    public static String initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;

        return appContext.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        synchronized (INSTANCES) {
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                kv = new MMKV(mmapID);
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    private static Context context() {
        Context ctx = appContext;
        if (ctx != null) return ctx;
        try {
            @SuppressLint("PrivateApi")
            Class<?> thread = Class.forName("android.app.ActivityThread");
            Application app = (Application) thread.getMethod("currentApplication").invoke(null);
            if (app != null) {
                appContext = app;
                return app;
            }
        } catch (Exception ignored) {
        }
        throw new IllegalStateException("You should Call MMKV.initialize() first.");
    }

    public boolean encode(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs().edit().putInt(key, value).apply();
        return true;
    }

    public boolean encode(String key, long value) {
        prefs().edit().putLong(key, value).apply();
        return true;
    }

    public boolean encode(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        if (value == null) prefs().edit().remove(key).apply();
        else prefs().edit().putString(key, value).apply();
        return true;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs().getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs().getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n != null ? n.intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n != null ? n.longValue() : defaultValue;
    }

    /** The number stored under {@code key} whatever its width, or null. */
    private Number number(String key) {
        if (key == null || !prefs().contains(key)) return null;
        Object v = prefs().getAll().get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public void removeValueForKey(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Removes every key of this store. */
    public void clearAll() {
        prefs().edit().clear().apply();
    }
}
