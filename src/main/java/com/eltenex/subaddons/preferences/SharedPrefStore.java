/*
 * Stores PrefStore values in one private SharedPreferences file named by the caller. Reads fall
 * back to an empty string or false when a key was never written. Writes use apply, which changes
 * memory at once and writes to disk in the background.
 */
package com.eltenex.subaddons.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefStore implements PrefStore {
    // Fields
    private final SharedPreferences prefs;

    private final String contentPathKey = "content_path";
    private final String isAlertKey = "is_alert";
    private final String updateTitleKey = "update_title";
    private final String updateMessageKey = "update_message";
    private final String marketPackageKey = "market_package";
    private final String dbPathKey = "db_path";
    private final String extrasPrefsKey = "extras_prefs_key";
    private final String gifLinkKey = "gif_link";
    private final String gifDelayKey = "gif_delay";
    private final String isPurchasedKey = "is_purchased";

    // Constructor
    public SharedPrefStore(Context context, String prefsName) {
        // MODE_PRIVATE keeps the file readable only by this app.
        this.prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getContentPath() {
        return prefs.getString(contentPathKey, "");
    }

    @Override
    public boolean isAlert() {
        return prefs.getBoolean(isAlertKey, false);
    }

    @Override
    public void setAlert(boolean isAlert) {
        prefs.edit().putBoolean(isAlertKey, isAlert).apply();
    }

    @Override
    public String getDbPath() {
        return prefs.getString(dbPathKey, "");
    }

    @Override
    public void saveUpdate(String dbPath, String contentPath, String message, String title, String marketPackage, String gifLink) {
        // All six strings and the alert flag go through one editor, so readers see them as a
        // single change, and saving an update always raises the alert flag. Passing null for a
        // string removes that key, and its getter then returns the default.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(contentPathKey, contentPath);
        editor.putString(dbPathKey, dbPath);
        editor.putString(updateTitleKey, title);
        editor.putString(updateMessageKey, message);
        editor.putString(marketPackageKey, marketPackage);
        editor.putString(gifLinkKey, gifLink);
        editor.putBoolean(isAlertKey, true);
        editor.apply();
    }
}
