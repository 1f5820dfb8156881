/*
 * Drives catalog loading and the update check through the same stores and factories the
 * application wires, with a fake downloader that writes canned JSON instead of fetching anything.
 * setUp swaps the async executor for one that still runs each task on the real thread pool but
 * counts finished tasks, so settle can wait for a running total before idling the main looper to
 * deliver results. Catalog tests write main.json under the package data dir, save its path in
 * prefs and read it through a fresh storage attached to a presenter. Update tests run syncDatabase
 * and inspect prefs, files and the details callback, and tearDown removes the four JSON files a
 * test may leave.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.favorites.FavoritesStore;
import com.eltenex.subaddons.favorites.SqliteFavoritesStoreFactory;
import com.eltenex.subaddons.model.AddonFileInfo;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.model.AddonsCatalog;
import com.eltenex.subaddons.model.VersionInfo;
import com.eltenex.subaddons.network.Downloader;
import com.eltenex.subaddons.preferences.SharedPrefStore;
import com.eltenex.subaddons.preferences.SharedPrefStoreFactory;
import com.eltenex.subaddons.settings.di.ContextFactory;
import com.eltenex.subaddons.settings.di.ContextHolder;
import com.eltenex.subaddons.settings.di.PrefsNameFactory;
import com.eltenex.subaddons.storage.AddonStorage;
import com.eltenex.subaddons.storage.AddonStorageFactory;
import com.eltenex.subaddons.storage.StoragePaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Catalog loading and parsing (jobs 1, 3-5, 10) and the update check (job 12), through the app's stores. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    /** A downloaded catalog with one download entry, one entry of another type, and no other parts. */
    private static final String SPARSE = "{\"main\":{\"content\":["
            + "{\"type\":\"download\",\"title\":\"Night Walk\",\"image\":\"img1\",\"description\":\"d1\","
            + "\"behavior_url\":\"http://b\",\"resource_url\":\"http://r\",\"preview\":[\"p1\",\"p2\"]},"
            + "{\"type\":\"banner\",\"title\":\"Sale\",\"image\":\"img2\",\"description\":\"d2\",\"behavior_url\":\"http://x\"}]}}";

    /**
     * A version other than the bundled "1", so the update check goes on to fetch and save the
     * catalog as well.
     */
    private static final String NEW_VERSION = "{\"version\":\"2\",\"market_id\":\"com.example.two\","
            + "\"update_title\":\"Title 2\",\"update_message\":\"Message 2\",\"gif_link\":\"gif2\"}";

    /** The bundled res/raw/version.json has version "1"; only the version is compared. */
    private static final String SAME_VERSION = "{\"version\":\"1\",\"market_id\":\"other\","
            + "\"update_title\":\"Other\",\"update_message\":\"Other\",\"gif_link\":\"other\"}";

    /**
     * Count of app background tasks whose run has ended, whether it returned or threw; it only
     * grows during a test, so settle compares it against running totals such as 2, 4 and 6.
     */
    private final AtomicInteger tasksDone = new AtomicInteger();
    private final List<String> shown = new ArrayList<>();
    /**
     * Each alert handed to the callback is flattened as title|message|package|gif, so a whole
     * alert compares as one string.
     */
    private final AddonsContract.DetailsCallback details = (title, message, marketPackage, gif) ->
            shown.add(title + "|" + message + "|" + marketPackage + "|" + gif);
    /**
     * Built in setUp from one ContextHolder, so prefs, favorites and every storage share the same
     * application context.
     */
    private Provider<Context> context;
    private SharedPrefStore prefs;
    private FavoritesStore favorites;
    /**
     * main.json, db.json and their _temp copies are named by appending to this string, matching
     * the paths the presenter saves, as the asserts on getContentPath and getDbPath show.
     */
    private String dataDir;

    @Before
    public void setUp() {
        // The app's tasks still run on the real pool; this only counts those that have finished.
        ShadowPausedAsyncTask.overrideExecutor(task -> AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                tasksDone.incrementAndGet();
            }
        }));
        // The same holder AddonsApplication gives CoreComponentImpl, and the factories it wires.
        AddonsApplication app = (AddonsApplication) RuntimeEnvironment.getApplication();
        ContextHolder holder = new ContextHolder(app.getApplicationContext());
        context = ContextFactory.create(holder);
        prefs = SharedPrefStoreFactory.createWithProviders(context, PrefsNameFactory.create(holder)).get();
        favorites = SqliteFavoritesStoreFactory.create(context).get();
        dataDir = StoragePaths.getPackageDataDir(app);
        // write and the fake downloader open FileOutputStreams in this folder, which fail if it is
        // absent.
        new File(dataDir).mkdirs();
    }

    @After
    public void tearDown() {
        // Undoes the counting override made in setUp.
        ShadowPausedAsyncTask.overrideExecutor(null);
        // A later test must start with no saved catalog or version file; File.delete on a missing
        // file just returns false.
        for (String name : new String[]{"main.json", "db.json", "main_temp.json", "db_temp.json"}) {
            new File(dataDir + name).delete();
        }
    }

    // ---- catalog ----

    @Test
    public void savedCatalogIsReadAndMissingPartsOrOtherTypesDoNotBreakIt() throws Exception {
        write(dataDir + "main.json", SPARSE);
        // The second argument is the content path the storage reads; the other fields stay blank
        // because only the catalog path matters here.
        prefs.saveUpdate("", dataDir + "main.json", "", "", "", "");
        // presenterStorage attaches a presenter so this storage receives the saved path; the
        // downloader answers with the bundled version.
        AddonsCatalog catalog = load(presenterStorage(new FakeDownloader(SAME_VERSION)));

        assertEquals(2, catalog.getAddons().size());
        AddonInfo download = catalog.getAddons().get(0);
        assertEquals("Night Walk", download.getTitle());
        assertEquals(AddonInfo.AddonType.TYPE_DOWNLOAD, download.getType());
        assertEquals("http://b", download.getDownloadUrl());
        assertEquals("d1", download.getDescription());
        assertEquals("img1", download.getIconUrl());
        assertEquals(Arrays.asList("p1", "p2"), download.getScreenshots());
        // Another type is still listed, with only its title and icon URL (the "image" key).
        AddonInfo other = catalog.getAddons().get(1);
        assertEquals("Sale", other.getTitle());
        assertEquals("img2", other.getIconUrl());
        assertNull(other.getType());
        assertNull(other.getDownloadUrl());
        assertNull(other.getScreenshots());
        // Missing "more_apps" / "usage" give empty lists, missing "dialog_prices" empty settings.
        assertTrue(catalog.getBanners().isEmpty());
        assertTrue(catalog.getUsage().isEmpty());
        AddonFileInfo settings = catalog.getSettings();
        // Each missing settings string comes back as an empty string, not null, so the list
        // compares against four blanks.
        assertEquals(Arrays.asList("", "", "", ""), Arrays.asList(settings.getTitle(), settings.getMessage(),
                settings.getButtonText(), settings.getGifUrl()));
    }

    @Test
    public void catalogWithoutContentOrPreviewLoadsEmptyLists() throws Exception {
        // A main object with no content array yields an empty addon list rather than an error.
        write(dataDir + "main.json", "{\"main\":{}}");
        prefs.saveUpdate("", dataDir + "main.json", "", "", "", "");
        assertTrue(load(presenterStorage(new FakeDownloader(SAME_VERSION))).getAddons().isEmpty());

        // The saved path still points here, so the second load reads the rewritten file; a fresh
        // storage keeps the first result out of its per-instance cache.
        write(dataDir + "main.json", "{\"main\":{\"content\":[{\"type\":\"download\",\"title\":\"T\"}]}}");
        AddonInfo addon = load(presenterStorage(new FakeDownloader(SAME_VERSION))).getAddons().get(0);
        // A download entry with no preview key gets an empty screenshot list, unlike the other
        // entry type, whose list is null.
        assertTrue(addon.getScreenshots().isEmpty());
    }

    @Test
    public void bundledCatalogIsUsedWhenNoPathIsSavedOrItsFileIsMissing() throws Exception {
        // First pass saves no path at all; second pass saves a path where no file was written;
        // both fall back to the bundled catalog, whose first addon, 3 addons, 2 banners and 3
        // usage entries are checked.
        for (String path : new String[]{null, dataDir + "main.json"}) {
            if (path != null) {
                prefs.saveUpdate("", path, "", "", "", "");
            }
            AddonsCatalog catalog = load(presenterStorage(new FakeDownloader(SAME_VERSION)));
            assertEquals("Horror Night", catalog.getAddons().get(0).getTitle());
            assertEquals(3, catalog.getAddons().size());
            assertEquals(2, catalog.getBanners().size());
            assertEquals(3, catalog.getUsage().size());
        }
    }

    // ---- update ----

    @Test
    public void newerVersionIsSavedWithItsFilesAndItsAlertIsShownOnce() throws Exception {
        FakeDownloader downloader = new FakeDownloader(NEW_VERSION);
        // syncDatabase works in the background; settle(2) waits until two counted tasks have
        // finished, then delivers their results on the main looper.
        AddonsPresenter presenter = new AddonsPresenter(favorites, prefs, downloader, storage());
        presenter.syncDatabase(details);
        settle(2);

        // The version file is fetched first, and the catalog follows only because NEW_VERSION
        // differs from the bundled version; compare sameVersionSavesNothing.
        assertEquals(Arrays.asList("db_temp.json", "main_temp.json"), downloader.names);
        assertEquals(dataDir + "main.json", prefs.getContentPath());
        assertEquals(dataDir + "db.json", prefs.getDbPath());
        assertTrue(prefs.isAlert());
        // The alert fields are checked straight in the addonsPrefs file under their stored keys.
        SharedPreferences raw = RuntimeEnvironment.getApplication().getSharedPreferences("addonsPrefs", 0);
        assertEquals("Title 2", raw.getString("update_title", null));
        assertEquals("Message 2", raw.getString("update_message", null));
        assertEquals("gif2", raw.getString("gif_link", null));
        // The downloaded files are moved into place.
        assertEquals(SPARSE, read(dataDir + "main.json"));
        assertEquals(NEW_VERSION, read(dataDir + "db.json"));
        assertFalse(new File(dataDir + "main_temp.json").exists());
        assertFalse(new File(dataDir + "db_temp.json").exists());
        assertTrue(shown.isEmpty());

        // Next checks: the pending alert hands over the saved version once, then is cleared.
        presenter.syncDatabase(details);
        // settle takes the running total, so after the first sync's 2 tasks each later sync is
        // awaited at 4 and then 6.
        settle(4);
        presenter.syncDatabase(details);
        settle(6);
        assertEquals(Collections.singletonList("Title 2|Message 2|com.example.two|gif2"), shown);
        assertFalse(prefs.isAlert());
        // The saved version file reads back under its own names.
        VersionInfo[] saved = new VersionInfo[1];
        // loadVersion answers through a callback after background work, so the result is polled
        // with runUntil rather than read right away.
        storage().loadVersion(dataDir + "db.json", info -> saved[0] = info);
        assertTrue(AppRunner.runUntil(() -> saved[0] != null));
        // market_id comes back as the market package, update_title as the title and update_message
        // as the message.
        assertEquals(Arrays.asList("2", "Title 2", "Message 2", "com.example.two"), Arrays.asList(saved[0].getVersion(),
                saved[0].getTitle(), saved[0].getMessage(), saved[0].getMarketPackage()));
    }

    @Test
    public void sameVersionSavesNothing() throws Exception {
        FakeDownloader downloader = new FakeDownloader(SAME_VERSION);
        new AddonsPresenter(favorites, prefs, downloader, storage()).syncDatabase(details);
        settle(2);

        // With the version equal to the bundled one only db_temp.json is fetched; no catalog
        // download follows, no path is saved and main.json is never created.
        assertEquals(Collections.singletonList("db_temp.json"), downloader.names);
        // Paths stay at an empty string, not null, when nothing has been saved.
        assertEquals("", prefs.getContentPath());
        assertEquals("", prefs.getDbPath());
        assertFalse(prefs.isAlert());
        assertFalse(new File(dataDir + "main.json").exists());
        assertTrue(shown.isEmpty());
    }

    // ---- helpers ----

    /** Hands in a downloaded file as the real downloader does: written, then its path to onComplete. */
    private static final class FakeDownloader implements Downloader {
        /**
         * File names in the order download was called, used to check which files a sync fetched;
         * the URL is ignored.
         */
        final List<String> names = new ArrayList<>();
        final String versionJson;

        FakeDownloader(String versionJson) {
            this.versionJson = versionJson;
        }

        @Override
        public void download(String url, String filePath, String fileName, DownloadListener listener) {
            names.add(fileName);
            try {
                write(filePath + fileName, fileName.startsWith("db") ? versionJson : SPARSE);
            } catch (IOException e) {
                // An IOException fails the test at once instead of reaching the listener, so
                // onComplete only sees a file that was written.
                throw new AssertionError(e);
            }
            // Called on the caller's thread before download returns.
            listener.onComplete(filePath + fileName);
        }
    }

    private AddonStorage storage() {
        // Each call builds a new storage from the shared context provider.
        return AddonStorageFactory.createWithContext(context).get();
    }

    /** A fresh storage (its catalog cache is per instance) wired to a presenter, which gives it the saved path. */
    private AddonStorage presenterStorage(Downloader downloader) {
        AddonStorage storage = storage();
        new AddonsPresenter(favorites, prefs, downloader, storage);
        return storage;
    }

    private static AddonsCatalog load(AddonStorage storage) throws Exception {
        AddonsCatalog[] out = new AddonsCatalog[1];
        // The one-slot array lets the lambda hand out the catalog; runUntil polls until it is set,
        // and the assert fails the test if ten seconds pass first.
        storage.loadAddons(catalog -> out[0] = catalog);
        assertTrue(AppRunner.runUntil(() -> out[0] != null));
        return out[0];
    }

    /** Waits until the app's background tasks counted so far have finished, then delivers their results. */
    private void settle(int tasks) throws Exception {
        // idle() then runs the result messages the finished tasks posted to the main looper,
        // without moving the clock forward.
        assertTrue(AppRunner.runUntil(() -> tasksDone.get() >= tasks));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void write(String path, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // UTF-8 on both write and read keeps the round trip byte-exact, which the file-content
            // asserts rely on.
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String read(String path) throws IOException {
        try (FileInputStream in = new FileInputStream(path)) {
            byte[] bytes = new byte[(int) new File(path).length()];
            int n = in.read(bytes);
            // The buffer is sized from the file length; Math.max turns a -1 end-of-stream result
            // into an empty string.
            return new String(bytes, 0, Math.max(n, 0), StandardCharsets.UTF_8);
        }
    }
}
