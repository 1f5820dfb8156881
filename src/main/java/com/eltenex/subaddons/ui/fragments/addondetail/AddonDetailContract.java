/*
 * Declares the two halves of the addon detail screen. The View shows buttons, images, progress,
 * dialogs and favorite state, and also answers permission and billing questions. The Presenter
 * reacts to loading, install clicks, favorite toggles and permission results. The Presenter calls
 * back into the View for every visible change.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.MvpView;

import java.util.ArrayList;

public interface AddonDetailContract {

    interface View extends MvpView<Presenter> {

        void loadAddon();

        /**
         * visible set to false hides the button; installed set to true means a local file exists and
         * the install label is shown.
         */
        void setBehaviorButtonState(boolean visible, boolean installed);

        void setResourceButtonState(boolean visible, boolean installed);

        void setImages(ArrayList<String> images);

        void setDescription(String description);

        void setFavorite(boolean favorite);

        void showLoadingGif(String gifFile);

        void hideLoadingGif();

        void showCheckInternetMessage();

        void showProgress(boolean download);

        void setProgress(int value);

        void hideProgress();

        boolean checkPermissions(String... permissions);

        void requestPermissions(String[] permissions, int requestCode);

        void showDownloadFailed();

        void openAddonFile(String path);

        void showNoDownloadedFile();

        void onInstallStarted();

        void notifyFavoriteRemoved(int id);

        void notifyFavoriteAdded(AddonInfo addon);

        boolean isDownloadAllowed();

        void showAddonDialog(AddonFileInfo info);

    }

    interface Presenter extends com.eltenex.subaddons.base.Presenter {

        void showAddon(AddonInfo addon);

        /**
         * fromBehavior picks which of the addon's two files is meant; openOnly true looks up an
         * already downloaded file to open it, false starts the permission check and download path.
         */
        void onInstallRequested(boolean fromBehavior, boolean openOnly);

        void toggleFavorite();

        void onPermissionsResult(int requestCode, int[] grantResults);

        void retryInstall();

    }

}
