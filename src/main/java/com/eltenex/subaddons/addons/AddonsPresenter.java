/*
 * Implements AddonsContract by passing catalog, favorites and download work to the injected
 * AddonStorage, FavoritesStore and Downloader, and turning their listener callbacks into the
 * contract's callbacks. Each catalog read goes through storage.loadAddons and hands one part of
 * the loaded AddonsCatalog to its caller. syncDatabase chains three asynchronous steps: it reads
 * the stored version, downloads a fresh version file, and only when the version differs downloads
 * the main file. After that it moves both files into place and records them in PrefStore.
 * Downloaded addon packages are named from their title and type, and the same name is rebuilt
 * later to test for the file and locate it.
 */
package com.eltenex.subaddons.addons;

import com.eltenex.subaddons.favorites.FavoritesStore;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.model.AddonsCatalog;
import com.eltenex.subaddons.model.VersionInfo;
import com.eltenex.subaddons.network.Downloader;
import com.eltenex.subaddons.network.MarketConstants;
import com.eltenex.subaddons.preferences.PrefStore;
import com.eltenex.subaddons.storage.AddonStorage;
import com.eltenex.subaddons.storage.StoragePaths;
import com.eltenex.subaddons.util.FileNameEncoder;
import com.eltenex.subaddons.util.WorldLoader;

import java.io.File;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Controller implementation of {@link AddonsContract}.
 */
public class AddonsPresenter implements AddonsContract, AddonStorage.PathProvider {

    private final FavoritesStore favorites;
    private final PrefStore preferences;
    private final Downloader downloader; // resource downloading
    private final AddonStorage storage;

    public AddonsPresenter(FavoritesStore favorites, PrefStore preferences, Downloader downloader, AddonStorage storage) {
        this.favorites = favorites;
        this.preferences = preferences;
        this.downloader = downloader;
        this.storage = storage;
        // Registration comes last, after every field is set, so storage can call getPath() at once
        // and find preferences ready; getPath answers with PrefStore's content path.
        this.storage.setPathProvider(this);
    }

    /**
     * Initialize controller and synchronization manager
     */
    @Override
    public void initialize(final DoneCallback callback) {
        // The loaded catalog itself is discarded; onDone only signals that storage has finished
        // loading it.
        storage.loadAddons(new AddonStorage.AddonsListener() {
            @Override
            public void onLoaded(AddonsCatalog response) {
                callback.onDone();
            }
        });
    }

    /**
     * Check for updates, if version changed, update local information;
     * notify caller with info when an alert is pending
     */
    @Override
    public void syncDatabase(final DetailsCallback callback) {
        // Reads the version from the database file whose path PrefStore holds; this is the
        // baseline the freshly downloaded version is compared against.
        storage.loadVersion(preferences.getDbPath(), new AddonStorage.VersionListener() {
            @Override
            public void onVersionLoaded(final VersionInfo version) {
                // The download URL comes from a helper applied to MarketConstants.MARKET_URL that
                // declares GeneralSecurityException; if it throws, the catch below only prints it,
                // so neither the download nor the alert check runs.
                try {
                    // download latest database
                    downloader.download(com.c.a.a_2.a(MarketConstants.MARKET_URL, "lFHcVs1YogwwRdUsJP7H28ww/toPTzJtxRkjmqwWs4DkpMmU78fJZsHQc5qyUBFuv4jaarE4OwQbPeLiwjdsMg=="),
                            storage.getDataPath(), "db_temp.json", new Downloader.DownloadListener() {
                        // dbPath is the downloaded db_temp.json, whose version is read next. It is
                        // moved over db.json only after the main file also arrives, so the stored
                        // pair is replaced together or not at all.
                        @Override
                        public void onComplete(final String dbPath) {
                            storage.loadVersion(dbPath, new AddonStorage.VersionListener() {
                                @Override
                                public void onVersionLoaded(VersionInfo latestVersion) {
                                    // if version in database has been changed
                                    // download and update full configuration
                                    if (!version.getVersion().equals(latestVersion.getVersion())) {
                                        // Runs whenever the versions differ by equals, in either
                                        // direction: a stored 5 and a downloaded 4 also trigger
                                        // the full download. Equal versions change nothing and
                                        // leave db_temp.json where it is.
                                        try {
                                            downloader.download(com.c.a.a_2.a(MarketConstants.MARKET_URL, "lFHcVs1YogwwRdUsJP7H28ww/toPTzJtxRkjmqwWs4DkpMmU78fJZsHQc5qyUBFuO2WV33As++kEEbit4qu5mQ=="),
                                                    storage.getDataPath(), "main_temp.json", new Downloader.DownloadListener() {
                                                @Override
                                                public void onComplete(String mainPath) {
                                                    // Moves main before db, then saves both final paths
                                                    // with the new version's message, title, market
                                                    // package and GIF link; file names are appended to
                                                    // getDataPath() with no separator added.
                                                    storage.moveFile(mainPath, storage.getDataPath() +
                                                            "main.json");
                                                    storage.moveFile(dbPath, storage.getDataPath() +
                                                            "db.json");
                                                    preferences.saveUpdate(storage.getDataPath() + "db.json",
                                                            storage.getDataPath() + "main.json",
                                                            latestVersion.getMessage(), latestVersion.getTitle(),
                                                            latestVersion.getMarketPackage(), latestVersion.getGifLink());
                                                }
                                            });
                                        } catch (GeneralSecurityException e) {
                                            // If the main URL cannot be built, db_temp.json stays
                                            // unmoved and the stored version and paths are kept.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        }
                    });
                    // display message
                    if (preferences.isAlert()) {
                        // Runs as soon as download() returns, using the details of the version
                        // read from the stored database rather than the downloaded one; clearing
                        // the flag afterwards means a pending alert is shown once.
                        callback.onDetails(version.getTitle(), version.getMessage(), version.getMarketPackage(), version.getGifLink());
                        preferences.setAlert(false);
                    }

                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Return list of addons from the catalog
     */
    @Override
    public void loadAddons(final FavoritesCallback callback) {
        // Hands over only the catalog's addon list, through the same callback type that
        // loadFavorites uses.
        storage.loadAddons(new AddonStorage.AddonsListener() {
            @Override
            public void onLoaded(AddonsCatalog response) {
                callback.onFavorites(response.getAddons());
            }
        });
    }

    /**
     * Return list of banners
     */
    @Override
    public void loadBanners(final AddonsCallback callback) {
        // Passes only the catalog's banner list to onAddons.
        storage.loadAddons(new AddonStorage.AddonsListener() {
            @Override
            public void onLoaded(AddonsCatalog response) {
                callback.onAddons(response.getBanners());
            }
        });
    }

    /**
     * Load data from storage & return to caller
     */
    @Override
    public void loadFavorites(final FavoritesCallback callback) {
        // Forwards the store's list unchanged; with SqliteFavoritesStore the callback runs before
        // this method returns.
        favorites.loadFavorites(new FavoritesCallback() {
            @Override
            public void onFavorites(ArrayList<AddonInfo> list) {
                callback.onFavorites(list);
            }
        });
    }

    /**
     * Start downloading addon package
     */
    @Override
    public void downloadAddon(String downloadUrl, final String addonTitle, boolean isBehavior, final DownloadCallback callback) {
        // Saves to ADDONS_DOWNLOAD_DIR as prefix beh or res, then the encoded title, then .mcpack;
        // a behavior pack whose title encodes to Foo becomes behFoo.mcpack. hasAddonFile and
        // findAddonFile rebuild this name, so all three must change together.
        downloader.download(downloadUrl, StoragePaths.ADDONS_DOWNLOAD_DIR,
                (isBehavior ? "beh" : "res") + FileNameEncoder.encode(addonTitle) + ".mcpack",
                new Downloader.DownloadListener() {
                    // Each override calls the DownloadListener base method first and then forwards
                    // to the contract callback.
                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        callback.onError();
                    }

                    @Override
                    public void onProgress(int progress) {
                        super.onProgress(progress);
                        callback.onProgress(progress);
                    }

                    // The downloaded path is not passed on; onData receives the image list from
                    // WorldLoader.loadWorlds() instead.
                    @Override
                    public void onComplete(String path) {
                        super.onComplete(path);
                        callback.onData(WorldLoader.loadWorlds());
                    }

                    @Override
                    public void onCancel() {
                        super.onCancel();
                        callback.onCancel();
                    }
                });
    }

    /**
     * Check addon file by title and type exists or not
     */
    @Override
    public boolean hasAddonFile(String addonTitle, boolean isBehavior) {
        // Checks the same name downloadAddon writes, joining the directory constant straight to
        // the prefix.
        return new File(StoragePaths.ADDONS_DOWNLOAD_DIR + (isBehavior ? "beh" : "res") +
                FileNameEncoder.encode(addonTitle) + ".mcpack").exists();
    }

    /**
     * Return path to addon file by title and type,
     * notify caller if not found
     */
    @Override
    public void findAddonFile(String addonTitle, boolean isBehavior, PathCallback callback) {
        final File file = new File(StoragePaths.ADDONS_DOWNLOAD_DIR + (isBehavior ? "beh" : "res") +
                FileNameEncoder.encode(addonTitle) + ".mcpack");
        // Exactly one of onFound or onNotFound is called, synchronously, before this method
        // returns.
        if (file.exists()) {
            callback.onFound(file.getPath());
        } else {
            callback.onNotFound();
        }
    }

    /**
     * Add favorite resource to storage & return addon id
     */
    @Override
    public int addFavorite(AddonInfo addon) {
        // Returns the store's id unchanged; SqliteFavoritesStore gives -1 when the insert fails.
        return favorites.addFavorite(addon);
    }

    /**
     * Remove favorite resource from storage by id
     */
    @Override
    public boolean removeFavorite(int addonId) {
        return favorites.removeFavorite(addonId);
    }

    /**
     * Find resource id by title
     */
    @Override
    public int findFavoriteIdByTitle(String title) {
        // With SqliteFavoritesStore, -1 means no favorite has this title.
        return favorites.findFavoriteIdByTitle(title);
    }

    /**
     * Return pages of the usage guide
     */
    public void loadUsage(final ItemsCallback callback) {
        // Passes only the catalog's usage pages to onItems.
        storage.loadAddons(new AddonStorage.AddonsListener() {
            @Override
            public void onLoaded(AddonsCatalog response) {
                callback.onItems(response.getUsage());
            }
        });
    }

    /**
     * Return settings information from the catalog
     */
    @Override
    public void loadSettings(final ItemCallback callback) {
        // Passes only the catalog's settings entry to onItem.
        storage.loadAddons(new AddonStorage.AddonsListener() {
            @Override
            public void onLoaded(AddonsCatalog response) {
                callback.onItem(response.getSettings());
            }
        });
    }

    /**
     * Called by AddonStorage through the provider registered in the constructor; each call reads
     * the content path from PrefStore again.
     */
    @Override
    public String getPath() {
        return preferences.getContentPath();
    }
}
