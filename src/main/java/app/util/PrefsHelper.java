/*
 * Static helpers over one shared SharedPreferences; prefs must be assigned before any call, as
 * each method dereferences it.
 */
package app.util;

import android.content.SharedPreferences;

/**
 * Static access to the rating state, saved as the "lat" preference.
 */
public class PrefsHelper {

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static String getRatingState() {
        // Returns an empty string when "lat" was never saved.
        return prefs.getString("lat", "");
    }

    public static void saveRatingState(String value) {
        editor = prefs.edit();
        editor.putString("lat", value);
        editor.commit();
    }

    public static void increaseLevel() {
        editor = prefs.edit();
        // Starts from 0 when "level" is absent, so the first call stores 1.
        editor.putInt("level", prefs.getInt("level", 0) + 1);
        editor.commit();
    }
}
