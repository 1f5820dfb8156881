/*
 * Holds the state of one addon detail screen and drives its View. start asks the View to load the
 * addon from its arguments; showAddon fills in description, images and favorite icon; resume works
 * out button visibility, whether each file is already stored, and the favorite id. An install
 * request either opens a stored file through the data manager's path lookup, or passes the storage
 * permission check and then downloads when billing is supported. Otherwise it shows a loading gif
 * for three seconds, then an offer dialog built from the loaded settings. installBehavior
 * remembers which file the last request was for, so the permission result and retryInstall
 * continue with the same one.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonImage;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.BasePresenter;
import com.eltenex.subaddons.base.MvpView;
import com.eltenex.subaddons.ui.StoragePermissions;
import com.eltenex.subaddons.util.FileNameEncoder;

import java.util.ArrayList;

public class AddonDetailPresenter extends BasePresenter<AddonDetailContract.View>
        implements AddonDetailContract.Presenter {

    /**
     * Set in resume and toggleFavorite, and read by toggleFavorite to choose between removing and
     * adding.
     */
    private boolean isFavorite = false;
    private AddonInfo addon;
    /**
     * True when the last request was for the behavior file (download URL), false for the resource
     * file (package name).
     */
    private boolean installBehavior;

    AddonDetailPresenter(MvpView view, AddonsPresenter dataManager) {
        super(view, dataManager);
    }

    @Override
    public void start() {
        view.loadAddon();
    }

    @Override
    public void resume() {
        // resume can run before showAddon has stored an addon, and then nothing is updated.
        if (addon != null) {
            // An empty download URL hides the behavior button. Otherwise the button is shown as
            // installed if a behavior file with the encoded name is stored.
            if (FileNameEncoder.isEmpty(addon.getDownloadUrl())) {
                view.setBehaviorButtonState(false, false);
            } else {
                view.setBehaviorButtonState(true, dataManager.hasAddonFile(FileNameEncoder.getFileName(addon), true));
            }

            if (FileNameEncoder.isEmpty(addon.getPackageName())) {
                view.setResourceButtonState(false, false);
            } else {
                view.setResourceButtonState(true, dataManager.hasAddonFile(FileNameEncoder.getFileName(addon), false));
            }

            // -1 means no favorite has this title. The id is stored on the addon so a later remove
            // can use it.
            int id = dataManager.findFavoriteIdByTitle(addon.getTitle());
            addon.setId(id);
            isFavorite = id != -1;
            view.setFavorite(id != -1);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void showAddon(AddonInfo addon) {
        this.addon = addon;
        view.setDescription(addon.getDescription());
        view.setImages(addon.getScreenshots());
        this.addon.setId(dataManager.findFavoriteIdByTitle(addon.getTitle()));
        view.setFavorite(this.addon.getId() != -1);
    }

    @Override
    public void onInstallRequested(boolean fromBehavior, boolean openOnly) {
        // Stored before any branch, because the permission request returns later through
        // onPermissionsResult, which needs it.
        installBehavior = fromBehavior;

        if (!openOnly) {
            if (view.checkPermissions(StoragePermissions.PERMISSIONS[0], StoragePermissions.PERMISSIONS[1])) {
                if (view.isDownloadAllowed()) {
                    performInstall(fromBehavior);

                } else {
                    showLoadingThenInfo();
                }

            } else {
                // 350 is the request code checked in onPermissionsResult
                view.requestPermissions(StoragePermissions.PERMISSIONS, 350);
            }

        } else {
            // Opening skips the permission and billing checks and only looks up the stored file. A
            // missing file ends in a toast.
            dataManager.findAddonFile(
                    FileNameEncoder.getFileName(addon),
                    installBehavior, new AddonsContract.PathCallback() {

                        @Override
                        public void onFound(String path) {
                            view.openAddonFile(path);
                        }

                        @Override
                        public void onNotFound() {
                            view.showNoDownloadedFile();
                        }

                    });
        }
    }

    private void performInstall(final boolean fromBehavior) {
        if (view != null) {
            view.onInstallStarted();
        }

        // The behavior file comes from getDownloadUrl and the resource file from getPackageName.
        // Both are stored under the same encoded name, and the flag keeps them apart.
        dataManager.downloadAddon(fromBehavior ? addon.getDownloadUrl() : addon.getPackageName(),
                FileNameEncoder.getFileName(addon), fromBehavior, new AddonsContract.DownloadCallback() {
                    @Override
                    public void onStart() {
                        view.showProgress(true);
                    }

                    @Override
                    public void onData(ArrayList<AddonImage> worlds) {
                        // After a finished download, the button switches to its installed label,
                        // so the next tap opens the file instead of downloading again.
                        view.hideProgress();

                        if (fromBehavior) {
                            view.setBehaviorButtonState(true, true);

                        } else {
                            view.setResourceButtonState(true, true);
                        }
                    }

                    @Override
                    public void onError() {
                        // No connection, or the download broke off.
                        view.showCheckInternetMessage();
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled download closes the progress dialog and reports the failure.
                        view.hideProgress();
                        view.showDownloadFailed();
                    }

                    @Override
                    public void onProgress(int progress) {
                        view.setProgress(progress);
                    }

                });
    }

    private void showLoadingThenInfo() {
        view.showLoadingGif("file:///android_asset/loading.gif");

        // Posted on the main looper, so after 3000 ms the gif is hidden and the View is called on
        // the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.hideLoadingGif();

                // The offer dialog's title, message, gif and button text come from the settings
                // item the data manager returns.
                dataManager.loadSettings(new AddonsContract.ItemCallback() {
                    @Override
                    public void onItem(AddonFileInfo item) {
                        view.showAddonDialog(item);
                    }
                });
            }
        }, 3000);
    }

    @Override
    public void toggleFavorite() {
        // The state and icon change only when the data manager reports success: true on removal,
        // or an id other than -1 on adding.
        if (isFavorite) {
            if (dataManager.removeFavorite(addon.getId())) {
                view.setFavorite(false);
                isFavorite = false;
                view.notifyFavoriteRemoved(addon.getId());
            }

        } else {
            int id = dataManager.addFavorite(addon);

            if (id != -1) {
                isFavorite = true;
                addon.setId(id);
                view.setFavorite(true);
                view.notifyFavoriteAdded(addon);
            }
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, int[] grantResults) {
        // Both of the first two grants must be PERMISSION_GRANTED. For example, {GRANTED, DENIED}
        // or a one-entry array does nothing, and the user must tap the button again.
        if (requestCode == 350 &&
                grantResults.length > 1 &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {

            if (view.isDownloadAllowed()) {
                performInstall(installBehavior);

            } else {
                showLoadingThenInfo();
            }

        }
    }

    @Override
    public void retryInstall() {
        // Repeats the download for the last chosen file without checking permissions or billing
        // again.
        performInstall(installBehavior);
    }

}
