/*
 * Reads and writes ints in a private preferences file named app.config; putInt saves with apply,
 * so the disk write happens in the background while reads in this process see the value at once.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A key-value store kept in the app's shared preferences.
 */
public class ConfigProvider {

    public final SharedPreferences preferences;

    public ConfigProvider(Context context) {
        preferences = context.getSharedPreferences("app.config", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
