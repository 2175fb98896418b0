package prefs;

import android.content.SharedPreferences;

import app.startup.GContextInitializer;

/**
 * The push SDK's own preferences, one store for the app.
 */
public final class PreferenceStore {
    public static final class Holder {
        public static final PreferenceStore INSTANCE = new PreferenceStore();
    }

    public SharedPreferences getPreferences() {
        return GContextInitializer.application.getSharedPreferences("push_sdk", 0);
    }
}
