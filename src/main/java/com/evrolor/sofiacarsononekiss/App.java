/*
 * Gives the whole process static access to the default shared preferences and to an analytics
 * instance, both set in onCreate when Android creates the application. The static int and boolean
 * getters and putters read and write through that one preferences object. Any exception is printed
 * and swallowed, including the one thrown when they are called before onCreate has set prefs. In
 * that case the getters return the given default and the putters store nothing.
 */
package com.evrolor.sofiacarsononekiss;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class App extends Application {
    /**
     * Stays null until onCreate runs, so every accessor guards its use with a catch.
     */
    private static SharedPreferences prefs;
    private static App instance;
    private static FirebaseAnalytics analytics;

    public static int getIntPref(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void putIntPref(String key, int value) {
        try {
            // apply commits to memory at once and writes to disk in the background, so a read
            // right after the put already sees the new value.
            prefs.edit().putInt(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        analytics = FirebaseAnalytics.getInstance(this);
        instance = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    public static void putBooleanPref(String key, boolean value) {
        try {
            prefs.edit().putBoolean(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
