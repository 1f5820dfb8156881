/*
 * Exercises downloading, installing and buying addons through the real MainActivity, against a
 * small local HTTP server that the app reaches through the JVM proxy properties. serve starts a
 * daemon thread that answers one request per connection, with "ok" for any path outside /files/ or
 * with a file from stubs/fileserver/files, optionally cut short or sent without a length. pay
 * connects a billing binder that reports the product as owned, and the tests drive screens by
 * clicking views and letting the main looper run through passTime and runUntil. tearDown clears
 * the proxy, closes the server and deletes the download and worlds folders, so no test inherits a
 * downloaded file.
 */
package com.eltenex.subaddons;

import static com.eltenex.subaddons.AppRunner.passTime;
import static com.eltenex.subaddons.AppRunner.runUntil;
import static com.eltenex.subaddons.AppRunner.startMain;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.model.AddonImage;
import com.eltenex.subaddons.storage.StoragePaths;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.modpe.horror.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9, 10, 11, 13, 14 and 15: download, offer, install, purchase, ads and the worlds list. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * The bytes the server hands out for /files/horror_behavior.mcpack and the reference a saved
     * file is compared to; its folder is the root for every /files/ request.
     */
    private static final File SERVED = new File("stubs/fileserver/files/horror_behavior.mcpack");
    /**
     * Name the app saves the behavior file under inside ADDONS_DOWNLOAD_DIR; downloaded() joins
     * the two.
     */
    private static final String FILE = "behHorror_0020Night.mcpack";

    private ServerSocket server;
    private MainActivity main;
    /**
     * Read by the server thread for every response, deciding whether a Content-Length header is
     * sent.
     */
    private boolean sendLength = true;
    /**
     * Filled by onProgress and cleared at the start of each download(); the copy-on-write list
     * lets the test thread read it while it is appended to elsewhere.
     */
    private final List<Integer> progress = new CopyOnWriteArrayList<>();
    /**
     * The worlds list delivered by the last onData.
     */
    private ArrayList<AddonImage> worldList;

    @After
    public void tearDown() throws IOException {
        AppRunner.clearProxy();
        // server stays null in tests that never call serve; closing it ends its thread's accept
        // loop.
        if (server != null) server.close();
        // Removing both folders keeps a file saved here from giving a later test an Install
        // button.
        AppRunner.delete(new File(StoragePaths.ADDONS_DOWNLOAD_DIR));
        AppRunner.delete(new File(StoragePaths.MINECRAFT_WORLDS_DIR));
    }

    @Test
    public void paidDownloadSavesTheFileAndTurnsTheButtonToInstall() throws Exception {
        // serve(false) answers with whole files and points the proxy at its port.
        serve(false);
        main = startMain();
        // pay needs the activity, since it calls onServiceConnected on it.
        pay();
        AddonDetailFragment detail = openHorrorDetail();
        Button behavior = (Button) detail.getView().findViewById(R.id.buttonInstallBehavior);
        assertEquals(text(R.string.download_behavior), behavior.getText().toString());

        behavior.performClick(); // also loads the interstitial (AppLovin stand-in: no ad)
        // The label turns to Install only after the download ends, so polling it waits for the
        // whole file; the saved bytes must then equal the served ones exactly.
        assertTrue(runUntil(() -> text(R.string.install_behavior).equals(behavior.getText().toString())));
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(downloaded().toPath()));
        // The latest dialog is the download's progress dialog, which is no longer showing once the
        // download has finished.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
    }

    @Test
    public void offlineAndShortFileShowTheirToastsAndKeepTheDownloadButton() throws Exception {
        // The proxy points at a port that was bound and then closed, so connections fail.
        AppRunner.goOffline();
        main = startMain();
        pay();
        Button behavior = (Button) openHorrorDetail().getView().findViewById(R.id.buttonInstallBehavior);

        behavior.performClick();
        // A failed connection shows check_internet, while a body shorter than its declared length,
        // below, shows failed_download instead.
        assertTrue(runUntil(() -> text(R.string.check_internet).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(downloaded().exists());

        // serve moves the proxy to the new server's port, so the same button now reaches it.
        serve(true); // declares the whole length, sends less and closes
        behavior.performClick();
        assertTrue(runUntil(() -> text(R.string.failed_download).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(text(R.string.download_behavior), behavior.getText().toString());
        assertFalse(downloaded().exists()); // no part of the file is kept
    }

    @Test
    public void unpaidShowsTheOfferAndAFinishedPurchaseRetriesTheDownload() throws Exception {
        main = startMain();
        // No billing service has been connected yet because pay has not been called.
        assertFalse(main.isBillingSupported());
        AddonDetailFragment detail = openHorrorDetail();
        Button behavior = (Button) detail.getView().findViewById(R.id.buttonInstallBehavior);
        View gif = detail.getView().findViewById(R.id.imageViewGif);

        // Unpaid, the click shows the gif first and the offer only later: nothing at 2900 ms, the
        // dialog by 3100 ms, so the delay lies between the two.
        behavior.performClick();
        assertEquals(View.VISIBLE, gif.getVisibility());
        passTime(2900);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        passTime(200);
        assertEquals(View.GONE, gif.getVisibility());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unlock all addons", shadowOf(offer).getTitle().toString());
        assertEquals("Subscribe to download every addon in the catalog.", shadowOf(offer).getMessage().toString());
        View content = shadowOf(offer).getView();
        assertEquals(View.VISIBLE, content.findViewById(R.id.imageViewGif).getVisibility());
        ViewGroup buttons = (ViewGroup) content.findViewById(R.id.linearLayoutBuy);
        // Two children: the subscribe button at index 0 and cancel at index 1.
        assertEquals(2, buttons.getChildCount());
        assertEquals(text(R.string.cancel), ((TextView) buttons.getChildAt(1)).getText().toString());
        Button buy = (Button) buttons.getChildAt(0);
        assertEquals("Subscribe", buy.getText().toString());

        buy.performClick(); // the unpaid stand-in gives no BUY_INTENT
        // The offer closes even though no activity could be started, and nothing is downloaded.
        assertFalse(offer.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(downloaded().exists());

        serve(false);
        pay();
        // The request code, RESULT_OK and purchase data naming com.horror come back to the
        // activity as a finished purchase; with the server and pay now in place the download is
        // run again and completes.
        shadowOf(main).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.horror\"}"));
        assertTrue(runUntil(() -> text(R.string.install_behavior).equals(behavior.getText().toString())));
        assertTrue(downloaded().exists());
    }

    @Test
    public void installOpensTheFileOrOffersTheStoreOrSaysTheFileIsMissing() throws Exception {
        // Placing the file before startMain makes the detail screen open with the Install label.
        downloaded().getParentFile().mkdirs();
        Files.copy(SERVED.toPath(), downloaded().toPath());
        main = startMain();
        Button behavior = (Button) openHorrorDetail().getView().findViewById(R.id.buttonInstallBehavior);
        assertEquals(text(R.string.install_behavior), behavior.getText().toString());
        String game = text(R.string.minecraft_id);

        // No package with the minecraft_id name is installed, so the click shows game_not_found,
        // whose positive button opens the store page for that package.
        behavior.performClick(); // game missing
        AlertDialog store = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(text(R.string.game_not_found), shadowOf(store).getMessage().toString());
        store.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        passTime(10); // the dialog's click message, and ButterKnife's debounce reset
        assertEquals(Uri.parse("market://details?id=" + game), shadowOf(main).getNextStartedActivity().getData());

        // Registers a package with that id in Robolectric's package manager, so the next click
        // finds it installed.
        PackageInfo info = new PackageInfo();
        info.packageName = game;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = game;
        shadowOf(main.getPackageManager()).installPackage(info);
        behavior.performClick();
        passTime(10);
        Intent open = shadowOf(main).getNextStartedActivity();
        // Installed, the click opens the saved file with ACTION_VIEW, the application/mcaddon type
        // and a file URI.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/mcaddon", open.getType());
        assertEquals(Uri.fromFile(downloaded()), open.getData());

        // With the file deleted, the same button now shows the no_downloaded_file toast.
        assertTrue(downloaded().delete());
        behavior.performClick();
        passTime(10);
        assertTrue(ShadowToast.showedToast(text(R.string.no_downloaded_file)));
    }

    @Test
    public void everyScreenShowsTheBanner() throws Exception {
        main = startMain();
        // The list screen, the detail screen and the favorites screen are each checked for a
        // visible banner.
        assertBanner(current());
        assertBanner(openHorrorDetail());
        main.findViewById(R.id.cardViewFavorites).performClick();
        passTime(100);
        assertBanner(current());
    }

    @Test
    public void bannerThatArrivesAfterItsScreenHasGoneIsDropped() throws Exception {
        main = startMain();
        main.findViewById(R.id.cardViewFavorites).performClick();
        main.getSupportFragmentManager().executePendingTransactions(); // Favorites asks for its banner
        main.getSupportFragmentManager().popBackStackImmediate(); // and is gone before it arrives
        passTime(100);
        // After the late delivery, the screen left by the pop still has its own banner in place.
        assertBanner(current());
    }

    @Test
    public void leavingTheDetailBeforeTheOfferShowsDropsTheOffer() throws Exception {
        main = startMain();
        // The click starts the delayed offer; backing out before it is due means no dialog appears
        // even after 3100 ms.
        openHorrorDetail().getView().findViewById(R.id.buttonInstallBehavior).performClick();
        main.onBackPressed();
        passTime(3100);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void downloadCallbacksFollowTheDownloadAndAFinishedOneListsTheWorlds() throws Exception {
        File worlds = new File(StoragePaths.MINECRAFT_WORLDS_DIR);
        // Two world folders, of which only w1 has a levelname.txt; the list returned holds one
        // entry, for w1.
        new File(worlds, "noname").mkdirs();
        new File(worlds, "w1").mkdirs();
        Files.write(new File(worlds, "w1/levelname.txt").toPath(), "My World".getBytes());
        AppRunner.goOffline();
        // Offline, the only callback is onError: no onStart and no onData.
        assertEquals(Collections.singletonList("error"), download());

        serve(false);
        assertEquals(Arrays.asList("start", "data"), download());
        // With a length sent, the last progress value is 100.
        assertEquals(100, (int) progress.get(progress.size() - 1));
        assertEquals(1, worldList.size());
        // Read by reflection to check which folder the single entry came from.
        Field folder = AddonImage.class.getDeclaredField("folderName");
        folder.setAccessible(true);
        assertEquals("w1", folder.get(worldList.get(0)));

        // The old server is closed so its thread ends; the next serve takes over the proxy.
        server.close();
        sendLength = false; // the whole file, with no length said: no progress to show
        serve(false);
        assertEquals(Arrays.asList("start", "data"), download());
        // Without Content-Length no progress is reported at all, yet the whole file is saved.
        assertTrue(progress.isEmpty());
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(downloaded().toPath()));
    }

    /** The behavior file through the app's graph; returns the callbacks but progress, in order. */
    private List<String> download() throws Exception {
        final List<String> events = new CopyOnWriteArrayList<>();
        // Cleared per call, so progress holds only this download's values.
        progress.clear();
        ((AddonsApplication) RuntimeEnvironment.getApplication()).getComponent().getGraph().downloadAddon(
                "http://addons.example/files/horror_behavior.mcpack", "Horror Night", true,
                new AddonsContract.DownloadCallback() {
                    @Override public void onStart() { events.add("start"); }
                    @Override public void onProgress(int value) { progress.add(value); }
                    @Override public void onData(ArrayList<AddonImage> found) { worldList = found; events.add("data"); }
                    @Override public void onError() { events.add("error"); }
                    @Override public void onCancel() { events.add("cancel"); }
                });
        // Waits for whichever of data, error or cancel ends the download, then lets 200 ms pass
        // before the list is returned.
        assertTrue(runUntil(() -> events.contains("data") || events.contains("error") || events.contains("cancel")));
        passTime(200);
        return events;
    }

    private static void assertBanner(BaseFragment<?, ?> screen) {
        // The banner layout must be visible and hold the ad view class checked below as its first
        // child.
        ViewGroup banner = (ViewGroup) screen.getView().findViewById(R.id.bannerLayout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.revmob.b.b.a_2);
    }

    private BaseFragment<?, ?> current() {
        // The fragment currently shown in the activity's container.
        return (BaseFragment<?, ?>) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private AddonDetailFragment openHorrorDetail() throws Exception {
        BaseFragment<?, ?> list = current();
        RecyclerView items = (RecyclerView) list.getView().findViewById(R.id.recyclerView);
        // Clicking the first item's frame opens the detail, which lands in the list fragment's
        // child container rather than the activity's.
        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.frameLayoutAddon).performClick();
        passTime(100);
        return (AddonDetailFragment) list.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** The billing service as test code alone can hand in: it owns the product. */
    private void pay() {
        // The connection is handed in directly with a null component name, not through a real
        // bind.
        main.onServiceConnected(null, new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int api, String pkg, String type, String token) {
                Bundle owned = new Bundle();
                // Response code 0 with com.horror in the item list is what reports the product as
                // owned.
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList("com.horror")));
                return owned;
            }

            @Override
            public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
                // An empty bundle carries no buy intent, so no purchase screen can start from it.
                return new Bundle();
            }
        });
    }

    private String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static File downloaded() {
        // Where the app is expected to save the behavior file; the file may not exist.
        return new File(StoragePaths.ADDONS_DOWNLOAD_DIR + FILE);
    }

    /** "/" answers the probe; /files/<name> serves stubs/fileserver/files, short: only part of it. */
    private void serve(final boolean shortBody) throws IOException {
        // Port 0 takes any free port, with a backlog of 50, bound to loopback only.
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        server = socket;
        AppRunner.useProxy(socket.getLocalPort());
        Thread thread = new Thread(() -> {
            while (!socket.isClosed()) {
                try (Socket s = socket.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
                    // As a proxy the server receives the full URL in the request line, so URI
                    // parsing keeps just its path.
                    String path = new URI(in.readLine().split(" ")[1]).getPath();
                    // Skips the remaining headers up to the blank line that ends them.
                    while (!in.readLine().isEmpty()) { }
                    byte[] body = path.startsWith("/files/")
                            ? Files.readAllBytes(new File(SERVED.getParentFile(), path.substring(7)).toPath())
                            : "ok".getBytes();
                    OutputStream out = s.getOutputStream();
                    // Content-Length always names the full body, even when shortBody sends less,
                    // which is what makes the download come up short.
                    out.write(("HTTP/1.1 200 OK\r\n" + (sendLength ? "Content-Length: " + body.length + "\r\n" : "")
                            + "Connection: close\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    // Short sends half: for a 1000-byte file it writes 500 bytes after declaring
                    // 1000, then the socket closes.
                    out.write(body, 0, shortBody ? body.length / 2 : body.length);
                    out.flush();
                } catch (Exception e) {
                    // closed by tearDown, or a broken request: go on with the next one
                }
            }
        });
        // Daemon, so a thread still blocked in accept does not keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }
}
