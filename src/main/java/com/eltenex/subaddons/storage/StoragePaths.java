/*
 * Builds external-storage folder paths as strings, each ending in a separator, once when the class
 * loads.
 */
package com.eltenex.subaddons.storage;

import android.content.Context;
import android.os.Environment;

import com.eltenex.subaddons.util.WorldLoader;

import java.io.File;

public class StoragePaths {
    public static final String ANDROID_DATA_DIR = Environment.getExternalStorageDirectory() + File.separator + "Android/data/";

    public static final String ADDONS_DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + File.separator + "addonsDownloads/";

    public static final String MINECRAFT_WORLDS_DIR = WorldLoader.MOJANG_DIR + "minecraftWorlds/";

    // Static methods

    public static String getPackageDataDir(Context context) {
        // For package x.y this gives the external storage root followed by /Android/data/x.y/.
        return ANDROID_DATA_DIR + context.getPackageName() + File.separator;
    }
}
