package com.eltenex.subaddons.addons;

import com.eltenex.subaddons.model.AddonCatalogEntry;
import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonImage;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.model.AddonSummary;

import java.util.ArrayList;

/**
 * Contract for the addons controller.
 */
public interface AddonsContract {

    /**
     * Initialize controller and synchronization manager
     */
    void initialize(DoneCallback callback);

    /**
     * Check for updates, if version changed, update local information;
     * notify caller with info when an alert is pending
     */
    void syncDatabase(DetailsCallback callback);

    /**
     * Return list of banners
     */
    void loadBanners(AddonsCallback callback);

    /**
     * Return pages of the usage guide
     */
    void loadUsage(ItemsCallback callback);

    /**
     * Return list of addons from the catalog
     */
    void loadAddons(FavoritesCallback callback);

    /**
     * Return settings information from the catalog
     */
    void loadSettings(ItemCallback callback);

    /**
     * Load data from storage & return to caller
     */
    void loadFavorites(FavoritesCallback callback);

    /**
     * Start downloading addon package
     */
    void downloadAddon(String downloadUrl, String addonTitle, boolean isBehavior, DownloadCallback callback);

    /**
     * Check addon file by title and type exists or not
     */
    boolean hasAddonFile(String addonTitle, boolean isBehavior);

    /**
     * Return path to addon file by title and type,
     * notify caller if not found
     */
    void findAddonFile(String addonTitle, boolean isBehavior, PathCallback callback);

    /**
     * Add resource to storage
     */
    int addFavorite(AddonInfo addon);

    /**
     * Remove resource from storage by id
     */
    boolean removeFavorite(int id);

    /**
     * Find resource id by title
     */
    int findFavoriteIdByTitle(String title);

    /**
     * Notify when all addons info has been loaded.
     */
    interface DoneCallback {
        void onDone();
    }

    /**
     * Notify when all banners info has been loaded.
     */
    interface AddonsCallback {
        void onAddons(ArrayList<AddonSummary> response);
    }

    /**
     * Notify when all favorite items has been loaded.
     */
    interface FavoritesCallback {
        void onFavorites(ArrayList<AddonInfo> response);
    }

    /**
     * Notify when all items has been loaded.
     */
    interface ItemsCallback {
        void onItems(ArrayList<AddonCatalogEntry> response);
    }

    /**
     * Notify when addons info has been loaded.
     */
    interface ItemCallback {
        void onItem(AddonFileInfo response);
    }

    /**
     * Notify when addon file path has been loaded.
     */
    interface PathCallback {
        void onFound(String path);

        void onNotFound();
    }

    /**
     * Notify of download progress.
     */
    interface DownloadCallback {
        void onStart();

        void onProgress(int progress);

        void onData(ArrayList<AddonImage> images);

        void onError();

        void onCancel();
    }

    /**
     * Notify when you need to display addons info.
     */
    interface DetailsCallback {
        void onDetails(String title, String message, String marketPackage, String gifUrl);
    }
}
