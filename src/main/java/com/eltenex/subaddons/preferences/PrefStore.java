package com.eltenex.subaddons.preferences;

/**
 * Persistent app settings: content and database paths, an alert flag, and one call that stores an
 * update's details together.
 */
public interface PrefStore {
    String getContentPath();

    boolean isAlert();

    void setAlert(boolean isAlert);

    String getDbPath();

    void saveUpdate(String dbPath, String contentPath, String message, String title, String marketPackage, String gifLink);
}
