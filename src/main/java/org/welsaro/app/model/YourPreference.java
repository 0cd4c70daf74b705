/*
 * Wraps the app's private SharedPreferences file, which is named after the package, so strings
 * saved through one instance are read back through any other.
 */
package org.welsaro.app.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's saved values, kept in the app's own SharedPreferences. A key never saved reads as "".
 */
public class YourPreference {

    private final SharedPreferences sharedPreferences;

    private YourPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call, but every wrapper opens the same file.
     */
    public static YourPreference getInstance(Context context) {
        return new YourPreference(context);
    }

    public void saveData(String key, String value) {
        // apply() updates memory at once and writes to disk later, so a getData that follows sees
        // the value straight away.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public String getData(String key) {
        return sharedPreferences.getString(key, "");
    }

}
