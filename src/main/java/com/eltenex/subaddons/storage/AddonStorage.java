/*
 * Contract for loading the addon catalog and version data, each delivered through a listener, plus
 * path helpers. PathProvider supplies the location of the catalog file.
 */
package com.eltenex.subaddons.storage;

import com.eltenex.subaddons.model.AddonsCatalog;
import com.eltenex.subaddons.model.VersionInfo;

public interface AddonStorage {
    void loadAddons(AddonsListener listener);

    void loadVersion(String dbPath, VersionListener listener);

    String getDataPath();

    void moveFile(String src, String dst);

    void setPathProvider(PathProvider pathProvider);

    interface PathProvider {
        String getPath();
    }

    interface AddonsListener {
        void onLoaded(AddonsCatalog catalog);
    }

    interface VersionListener {
        void onVersionLoaded(VersionInfo info);
    }
}
