/*
 * Loads catalog and version JSON from a file on disk or, when that file is absent, from a bundled
 * raw resource. The text is handed to a background task that reports back through a listener. The
 * catalog is cached after its first load, while version data is read fresh on each call.
 * setPathProvider must be called before loadAddons.
 */
package com.eltenex.subaddons.storage;

import android.content.Context;

import com.eltenex.subaddons.model.AddonsCatalog;
import com.eltenex.subaddons.model.VersionInfo;
import com.eltenex.subaddons.network2.MainConfigTask;
import com.eltenex.subaddons.network2.UpdateInfoTask;
import com.eltenex.subaddons.util.AppUtils;
import com.eltenex.subaddons.util.TaskRunner;
import com.modpe.horror.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public class AddonStorageImpl implements AddonStorage {
    AddonStorageImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setPathProvider(PathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    @Override
    public void loadAddons(final AddonsListener listener) {
        // Once a catalog has been delivered it is cached, and later calls answer at once with the
        // same object without reading anything.
        if (addonsData == null) {
            MainConfigTask configTask = new MainConfigTask(new AddonsListener() {
                @Override
                public void onLoaded(AddonsCatalog catalog) {
                    addonsData = catalog;
                    listener.onLoaded(addonsData);
                }
            });

            // A null path ends the call without loading anything, and the listener is never
            // called.
            String mainPath = pathProvider.getPath();
            if (mainPath != null) {
                File mainFile = new File(mainPath);
                // For example, a path of "" or one naming a deleted file uses R.raw.main; an
                // existing file is read instead.
                if (mainPath.equals("") || !mainFile.exists()) {
                    InputStream stream = context.getResources().openRawResource(R.raw.main);
                    String json = AppUtils.readStream(stream);
                    TaskRunner.executeTask(configTask, new String[]{json});
                } else {
                    try {
                        InputStream stream = new FileInputStream(mainFile);
                        String json = AppUtils.readStream(stream);
                        TaskRunner.executeTask(configTask, new String[]{json});
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            listener.onLoaded(addonsData);
        }
    }

    @Override
    public void loadVersion(final String dbPath, final VersionListener listener) {
        // The wrapper only forwards to the caller's listener; nothing is cached for version data.
        UpdateInfoTask updateTask = new UpdateInfoTask(new VersionListener() {
            @Override
            public void onVersionLoaded(VersionInfo info) {
                listener.onVersionLoaded(info);
            }
        });

        // Same choice as in loadAddons: null does nothing, and an empty or missing path falls back
        // to R.raw.version.
        if (dbPath != null) {
            File dbFile = new File(dbPath);
            if (dbPath.equals("") || !dbFile.exists()) {
                // Load from the bundled raw resource
                InputStream stream = context.getResources().openRawResource(R.raw.version);
                String json = AppUtils.readStream(stream);
                TaskRunner.executeTask(updateTask, new String[]{json});
            } else {
                try {
                    InputStream stream = new FileInputStream(dbFile);
                    String json = AppUtils.readStream(stream);
                    TaskRunner.executeTask(updateTask, new String[]{json});
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getDataPath() {
        // Resolves to the app's folder under Android/data on external storage, as built by
        // StoragePaths.
        return StoragePaths.getPackageDataDir(context);
    }

    @Override
    public void moveFile(String src, String dst) {
        AppUtils.renameFile(src, dst);
    }

    // Fields

    private AddonsCatalog addonsData;

    private Context context;

    private PathProvider pathProvider;
}
