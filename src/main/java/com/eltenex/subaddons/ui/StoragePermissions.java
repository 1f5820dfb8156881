/*
 * Shares the external storage write and read permission names, in that order.
 */
package com.eltenex.subaddons.ui;

public class StoragePermissions {
    public static final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};
}
