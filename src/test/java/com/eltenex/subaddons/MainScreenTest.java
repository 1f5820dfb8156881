/*
 * Robolectric tests drive the splash and main activities and check start-up timing, card
 * switching, back handling, tap counting, the update dialog and the storage-permission sync. Each
 * test starts with the static TapState reset and with the default uncaught-exception handler
 * replaced by one that records every throwable in a shared list; tearDown puts the old handler and
 * TapState back and clears the proxy. HTTP traffic goes through AppRunner's proxy setting, and
 * startProbeServer answers it with a local socket server that counts connectivity probes. Time
 * moves through AppRunner.passTime and runUntil on the looper clock; only the splash test also
 * reads the wall clock.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.eltenex.subaddons.preferences.SharedPrefStore;
import com.eltenex.subaddons.settings.di.ContextHolder;
import com.eltenex.subaddons.settings.di.PrefsNameFactory;
import com.eltenex.subaddons.storage.StoragePaths;
import com.eltenex.subaddons.ui.StoragePermissions;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.activities.splash.SplashActivity;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.eltenex.subaddons.util.TapListener;
import com.eltenex.subaddons.util.TapState;
import com.modpe.horror.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1 (start), 2 (main screen), 12 (update check) and 16 (tap counter). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Set only by startProbeServer; tearDown closes it, which ends the accept loop and frees the
     * port.
     */
    private ServerSocket probeServer;
    /**
     * Incremented on the server thread and read on the test thread, so it is atomic.
     */
    private final AtomicInteger probes = new AtomicInteger();
    /**
     * Filled from background threads by the handler set in setUp; writers synchronize on the list
     * itself.
     */
    private final List<Throwable> uncaught = new ArrayList<>();
    /**
     * Kept so tearDown can reinstall whatever handler was there before the test.
     */
    private Thread.UncaughtExceptionHandler oldHandler;

    @Before
    public void setUp() throws Exception {
        // TapState is static and outlives a test in the same JVM, so each test starts from zero;
        // mainScreenTapsReachTheCounter expects exactly 1.
        TapState.tapCount = 0;
        TapState.active = true;
        // Offline unless a test starts the probe server: a closed local port.
        AppRunner.goOffline();
        oldHandler = Thread.getDefaultUncaughtExceptionHandler();
        // An exception on a background thread is recorded here instead of being lost, so a test
        // can assert that none occurred.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            synchronized (uncaught) { uncaught.add(e); }
        });
    }

    @After
    public void tearDown() {
        // Closing the socket makes the blocked accept throw, which ends the server thread's loop.
        if (probeServer != null) try { probeServer.close(); } catch (IOException ignored) { }
        // The proxy setting is JVM-wide, so it is cleared rather than left for the next test.
        AppRunner.clearProxy();
        Thread.setDefaultUncaughtExceptionHandler(oldHandler);
        TapState.tapCount = 0;
        TapState.active = true;
    }

    // ---- Job 1: start ----

    @Test
    public void splashOpensMainAfterCatalogLoadAndTwoAndAHalfSeconds() throws Exception {
        // SplashPresenter times the load on the wall clock and waits the rest on the looper clock,
        // which Robolectric moves separately: the load runs with the looper clock held still.
        final long[] wallStart = {0};
        // Records the wall-clock moment the splash activity is created, just before its load
        // begins.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new LifecycleStart() {
            @Override public void onActivityCreated(Activity a, Bundle b) { wallStart[0] = System.currentTimeMillis(); }
        });
        // The looper clock stays still during the load, so the difference taken later covers only
        // the delayed wait.
        long looperStart = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Polls up to 1000 times, 10 ms apart, until a delayed task is scheduled (the remaining
        // wait) or an activity starts; idle runs posted work without moving the looper clock.
        for (int i = 0; i < 1000 && looper.getNextScheduledTaskTime().isZero()
                && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(10);
            looper.idle();
        }
        long loadMillis = System.currentTimeMillis() - wallStart[0]; // the catalog is loaded, the wait pending
        assertTrue(AppRunner.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // Example: a 400 ms load followed by 2100 ms of looper time before MainActivity starts
        // gives waited = 2500, which passes.
        long waited = loadMillis + SystemClock.uptimeMillis() - looperStart;
        assertTrue("opened after " + waited + " ms", waited >= 2500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself so it is not left under the main screen.
        assertTrue(splash.isFinishing());
    }

    // ---- Job 2: main screen ----

    @Test
    public void cardsSwitchFragmentAndBorder() throws Exception {
        MainActivity main = AppRunner.startMain();
        // The addons screen is the default, with only its border visible.
        assertTrue(shown(main) instanceof AddonFragment);
        assertBorders(main, View.VISIBLE, View.INVISIBLE);

        main.findViewById(R.id.cardViewFavorites).performClick();
        // The fragment switch is committed through the looper, so a little looper time must pass
        // before checking.
        AppRunner.passTime(100);
        assertTrue(shown(main) instanceof FavoritesFragment);
        assertBorders(main, View.INVISIBLE, View.VISIBLE);

        main.findViewById(R.id.cardViewAddons).performClick();
        AppRunner.passTime(100);
        assertTrue(shown(main) instanceof AddonFragment);
        assertBorders(main, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void backPopsInnerScreenFirstThenAsksToExit() throws Exception {
        MainActivity main = AppRunner.startMain();
        // The outer fragment; its inner screens live in its child fragment manager under the same
        // container id.
        Fragment addons = shown(main);
        addons.getView().findViewById(R.id.imageViewBack).performClick(); // the info button
        AppRunner.passTime(100);
        assertTrue(inner(addons) instanceof UsageFragment);

        main.onBackPressed();
        AppRunner.passTime(100);
        assertNull(inner(addons));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(shown(main) instanceof AddonFragment);

        main.onBackPressed(); // nothing inside: the exit question (its "yes" ends the process)
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(exit);
        assertTrue(exit.isShowing());
        // Compared with string resources, so the check follows whatever text the resources hold.
        assertEquals(main.getString(R.string.exit), shadowOf(exit).getTitle().toString());
        assertEquals(main.getString(R.string.are_you_sure), shadowOf(exit).getMessage().toString());
    }

    // ---- Job 16: tap counter ----

    @Test
    public void mainScreenTapsReachTheCounter() throws Exception {
        MainActivity main = AppRunner.startMain();
        // Both events share t as the down time; the up at t + 50 at the same point makes a short
        // single tap.
        long t = SystemClock.uptimeMillis();
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        AppRunner.passTime(500); // past the double-tap timeout: the single tap is confirmed
        assertEquals(1, TapState.tapCount);
    }

    @Test
    public void tapListenerFiresAtFirstCounterThenEverySecondCounter() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Read from resources so the test follows whatever thresholds the app is built with.
        int first = res.getInteger(R.integer.first_counter);
        int second = res.getInteger(R.integer.second_counter);
        final int[] tap = {0};
        final List<Integer> fired = new ArrayList<>();
        // The callback records the tap number current when it fires; the one-element array lets
        // the lambda see the loop's changing value.
        TapListener listener = new TapListener(() -> fired.add(tap[0]), first, second);
        // Example: with first = 3 and second = 5 the loop runs taps 1 to 13 and the listener must
        // fire at 3, 8 and 13 only.
        for (tap[0] = 1; tap[0] <= first + 2 * second; tap[0]++) {
            // A null event is passed, so the listener must count without reading it.
            listener.onSingleTapConfirmed(null);
        }
        assertEquals(Arrays.asList(first, first + second, first + 2 * second), fired);
    }

    // ---- Job 12: update check ----

    @Test
    public void pendingAlertShowsUpdateDialogOnceAndOpensStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built from the same name factory as the app's store, so MainActivity reads what is saved
        // here.
        SharedPrefStore prefs = new SharedPrefStore(app, new PrefsNameFactory(new ContextHolder(app)).get());
        prefs.saveUpdate("", "", "m", "t", "p", "");

        MainActivity main = AppRunner.startMain();
        // The dialog appears after background work, so the looper is run until it exists.
        assertTrue(AppRunner.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // From the bundled version.json (keys crossed in UpdateInfoTask, crossed back on the way).
        assertEquals("Update available", shadowOf(dialog).getTitle().toString());
        assertEquals("A new version of the app is ready. Open the store to get it.",
                shadowOf(dialog).getMessage().toString());
        // Clearing the flag keeps the dialog from showing again on the next start.
        assertFalse("alert flag must be cleared", prefs.isAlert());

        // The store button is found by its tag within the dialog's view tree.
        View store = dialog.getWindow().getDecorView().findViewWithTag("0");
        assertEquals(main.getString(R.string.play_store), ((TextView) store).getText().toString());
        store.performClick();
        assertFalse(dialog.isShowing());
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // A market URI for the app's own package.
        assertEquals("market://details?id=com.modpe.horror", open.getDataString());
    }

    @Test
    public void asksForStorageThenSyncsWhenGrantedAndHiddenDownloadFailsQuietly() throws Exception {
        // Started before the activity, so the connectivity probe made during sync reaches this
        // server.
        startProbeServer();
        Application app = RuntimeEnvironment.getApplication();
        File dataDir = new File(StoragePaths.getPackageDataDir(app));
        // Remembered so the finally block deletes the folder only if this test created it.
        boolean dataDirExisted = dataDir.exists();
        try {
            // setup runs create, start and resume, during which the activity asks for the storage
            // permissions.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertNotNull(request);
            assertEquals(350, request.requestCode);
            assertEquals(Arrays.asList(StoragePermissions.PERMISSIONS), Arrays.asList(request.requestedPermissions));

            // An empty result array is what Android delivers for an interrupted request; it must
            // start nothing.
            main.onRequestPermissionsResult(350, request.requestedPermissions, new int[0]); // interrupted
            int denied = PackageManager.PERMISSION_DENIED;
            main.onRequestPermissionsResult(350, request.requestedPermissions, new int[]{denied, denied});
            // 500 ms of looper time gives any sync a chance to start, so a zero probe count means
            // none did.
            for (int i = 0; i < 10; i++) AppRunner.passTime(50);
            assertEquals("no sync without permission", 0, probes.get());

            int granted = PackageManager.PERMISSION_GRANTED;
            main.onRequestPermissionsResult(350, request.requestedPermissions, new int[]{granted, granted});
            assertTrue(AppRunner.runUntil(() -> probes.get() == 1)); // syncDatabase -> download -> probe
            // Online: the download task starts (it makes the data folder), then fails on the hidden address.
            assertTrue(AppRunner.runUntil(dataDir::isDirectory));
            // Further looper time lets the failing download finish before the aftermath is
            // checked.
            for (int i = 0; i < 6; i++) AppRunner.passTime(100);

            // The failure must be handled inside the app: no exception escaped any thread and the
            // activity stays open.
            assertTrue(uncaught.toString(), uncaught.isEmpty());
            assertFalse(main.isFinishing());
            // A failed download leaves no temporary or main file, no content path and no alert.
            assertFalse(new File(dataDir, "db_temp.json").exists());
            assertFalse(new File(dataDir, "main.json").exists());
            SharedPrefStore prefs = new SharedPrefStore(app, new PrefsNameFactory(new ContextHolder(app)).get());
            assertEquals("", prefs.getContentPath());
            assertFalse(prefs.isAlert());
        } finally {
            if (!dataDirExisted) AppRunner.delete(dataDir);
        }
    }

    // ---- helpers ----

    private abstract static class LifecycleStart implements Application.ActivityLifecycleCallbacks {
        /**
         * Empty bodies for every callback but onActivityCreated, which stays abstract so the
         * splash test supplies only that one.
         */
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    private static Fragment shown(MainActivity main) {
        // The fragment now in the main container, or null if none.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static Fragment inner(Fragment outer) {
        // Null once the inner screen has been popped.
        return outer.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void assertBorders(MainActivity main, int addons, int favorites) {
        assertEquals(addons, main.findViewById(R.id.imageViewBorderAddons).getVisibility());
        assertEquals(favorites, main.findViewById(R.id.imageViewBorderFavorites).getVisibility());
    }

    /** Answers the connectivity probe (arriving proxy-style) with 200 and counts it. */
    private void startProbeServer() throws Exception {
        // Port 0 lets the system choose a free port; binding to the loopback address keeps it
        // local, with a backlog of 5.
        probeServer = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(() -> {
            while (!probeServer.isClosed()) {
                try (Socket s = probeServer.accept()) {
                    // A proxy-style request line carries the full URL, so the host name is in the
                    // first line; only those requests are counted, though every connection gets
                    // the 200.
                    String line = new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
                    if (line != null && line.contains("www.google.com")) probes.incrementAndGet();
                    s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                            .getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    // closed at the end of the test
                }
            }
        });
        // Daemon, so a thread blocked in accept cannot keep the JVM running.
        t.setDaemon(true);
        t.start();
        // Routes the app's HTTP requests to this server as a proxy.
        AppRunner.useProxy(probeServer.getLocalPort());
    }
}
