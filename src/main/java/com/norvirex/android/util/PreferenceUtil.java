package com.norvirex.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed access to one named SharedPreferences file (AppConstants.APP_PREF, AppConstants.CAMERA_PREF).
 * Missing keys read as "" for strings, 0 for numbers and the given default otherwise. Writes are
 * applied at once in memory, so a value read right after it is put is the new one.
 */
public class PreferenceUtil {

    private static final Map<String, PreferenceUtil> INSTANCES = new HashMap<>();

    private final Context context;
    private final SharedPreferences preferences;

    private PreferenceUtil(Context context, String name) {
        this.context = context;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * One instance per file name, bound to the application context (a new application gets a
     * new instance).
     */
    public static synchronized PreferenceUtil getInstance(Context context, String name) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        PreferenceUtil instance = INSTANCES.get(name);
        if (instance == null || instance.context != app) {
            instance = new PreferenceUtil(app, name);
            INSTANCES.put(name, instance);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public int getInteger(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putInteger(String key, Integer value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    /**
     * Doubles are kept as their raw long bits, so no precision is lost.
     */
    public double getDouble(String key) {
        if (!preferences.contains(key)) {
            return 0;
        }
        return Double.longBitsToDouble(preferences.getLong(key, 0));
    }

    public void putDouble(String key, double value) {
        preferences.edit().putLong(key, Double.doubleToRawLongBits(value)).apply();
    }

    public void removePreference(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clearAll() {
        preferences.edit().clear().apply();
    }
}
