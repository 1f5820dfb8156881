/*
 * Drives a Robolectric-started MainActivity through the addon list and favorites screens, checking
 * the detail screen, the favorite star and the favorites store against one another. Each UI test
 * opens a main-screen card with openCard, taps a row with tapRow to get the detail screen's view,
 * then clicks views and lets host time pass so debounced listeners and posted work can run. The
 * favorites store is an AddonsPresenter taken from the application's component, and load gathers
 * what loadFavorites hands its callback. Only job6 writes a file to disk, and it records that file
 * or folder in made so cleanUp can remove it.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltenex.subaddons.addons.AddonsContract;
import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.storage.StoragePaths;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.util.FileNameEncoder;
import com.modpe.horror.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 6-8: the addon detail, the favorite star, the favorites list, and the SQLite favorites rules. */
@RunWith(RobolectricTestRunner.class)
public class AddonDetailTest {

    /** The top-most file or folder a test made for a downloaded file; removed after the test. */
    private File made;

    /**
     * JUnit builds a new instance for each test method, so in every test except job6 made is still
     * null when this runs.
     */
    @After
    public void cleanUp() {
        AppRunner.delete(made);
    }

    @Test
    public void job6_detailShowsAddonWithButtonsByDownloadedFileAndHidesEmptyUrl() throws Exception {
        // StoragePaths holds <external storage>/addonsDownloads/ as it was when the class loaded;
        // the host gives each test a new external storage folder, so the app's own constant is used.
        File file = new File(StoragePaths.ADDONS_DOWNLOAD_DIR, "beh" + FileNameEncoder.encode("Horror Night") + ".mcpack");
        // Climbs from the file towards the root while the parent is missing, so made ends at the
        // highest path this test is about to create. For example, if only the external storage
        // folder exists, made becomes its addonsDownloads folder, and removing that also removes
        // the file. If the folder already exists, made is the file itself.
        for (made = file; !made.getParentFile().exists(); made = made.getParentFile()) { }
        // The name traces as "beh" + encode("Horror Night") + ".mcpack": the space becomes '_'
        // plus hex 20 padded to "0020", giving "behHorror_0020Night.mcpack".
        file.getParentFile().mkdirs();
        // createNewFile returns false if the file is already there, so the test stops at this
        // point rather than run on a file it did not make.
        assertTrue(file.createNewFile());
        Fragment list = openCard(AppRunner.startMain(), R.id.cardViewAddons);

        // Row 0 is "Horror Night", the addon whose behavior pack file now exists.
        View detail = tapRow(list, 0);
        assertTrue(text(detail, R.id.textViewDescription).startsWith("Horror Night turns every night"));
        ViewPager pager = (ViewPager) detail.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // On page 0 the left arrow shows bt_left. The three right taps go 0, 1, 2 and then stay at
        // 2, the last of the three pages, where the right arrow turns to bt_right.
        assertImage(R.mipmap.bt_left, detail, R.id.imageViewLeft);
        click(detail, R.id.imageViewRight);
        click(detail, R.id.imageViewRight);
        click(detail, R.id.imageViewRight);
        assertEquals(2, pager.getCurrentItem());
        assertImage(R.mipmap.bt_right, detail, R.id.imageViewRight);
        click(detail, R.id.imageViewLeft);
        assertEquals(1, pager.getCurrentItem());
        // The behavior button reads "Install" because the behavior file made above exists. No
        // resource file was made, so that button reads "Download".
        assertButton(detail, R.id.buttonInstallBehavior, "Install behavior pack", R.mipmap.bt_install);
        assertButton(detail, R.id.buttonInstallResource, "Download resource pack", R.mipmap.bt_download);

        // The second row opens in the same list container, replacing the first detail screen. No
        // behavior file exists for it, so its behavior button reads "Download".
        detail = tapRow(list, 1); // "Zombie Siege" has no resource_url
        assertButton(detail, R.id.buttonInstallBehavior, "Download behavior pack", R.mipmap.bt_download);
        assertEquals(View.GONE, detail.findViewById(R.id.buttonInstallResource).getVisibility());
    }

    @Test
    public void job7_starTogglesFavoriteAndOpenFavoritesListFollows() throws Exception {
        // The same activity is kept so that both the addon list and the favorites list are opened
        // from it.
        MainActivity main = AppRunner.startMain();
        View detail = tapRow(openCard(main, R.id.cardViewAddons), 0);
        // The star starts as ic_unfavorite because the store holds no favorite with this title
        // yet. One click stores it and turns the star into ic_favorite.
        assertImage(R.mipmap.ic_unfavorite, detail, R.id.imageViewSettings);
        click(detail, R.id.imageViewSettings);
        assertImage(R.mipmap.ic_favorite, detail, R.id.imageViewSettings);
        // findFavoriteIdByTitle gives -1 when no stored row has the title, so any other value
        // means the click saved the favorite.
        assertNotEquals(-1, store().findFavoriteIdByTitle("Horror Night"));

        // Opening the favorites card shows the favorite just stored as row 0, and its detail shows
        // the filled star.
        Fragment favorites = openCard(main, R.id.cardViewFavorites);
        detail = tapRow(favorites, 0);
        assertImage(R.mipmap.ic_favorite, detail, R.id.imageViewSettings);
        click(detail, R.id.imageViewSettings);
        // Un-starring from the detail screen deletes the row from the store, and the favorites
        // list behind it must drop to zero rows without being reopened.
        assertImage(R.mipmap.ic_unfavorite, detail, R.id.imageViewSettings);
        assertEquals(-1, store().findFavoriteIdByTitle("Horror Night"));
        assertEquals(0, rows(favorites).getAdapter().getItemCount());
        // Starring again brings the list back to one row, and load confirms the store holds one
        // favorite, not two.
        click(detail, R.id.imageViewSettings);
        assertEquals(1, rows(favorites).getAdapter().getItemCount());
        assertEquals(1, load().size());
    }

    @Test
    public void job8_favoritesListTapOpensDetailLongPressRemoves() throws Exception {
        // Both favorites go straight into the store before the screen opens, so the list shows
        // them in the order added, with "Second" at position 1.
        store().addFavorite(addon("First", "first text", new ArrayList<String>()));
        store().addFavorite(addon("Second", "second text", new ArrayList<String>()));
        Fragment favorites = openCard(AppRunner.startMain(), R.id.cardViewFavorites);
        RecyclerView rows = rows(favorites);
        assertEquals("Second", text(rows.findViewHolderForAdapterPosition(1).itemView, R.id.textViewItem));

        // A long press opens an "Actions" dialog whose first item removes the favorite. After time
        // passes, "Second" is gone from both the store and the list.
        rows.findViewHolderForAdapterPosition(1).itemView.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Actions", shadowOf(dialog).getTitle().toString());
        assertEquals("Remove from favorites", shadowOf(dialog).getItems()[0].toString());
        shadowOf(dialog).clickOnItem(0);
        AppRunner.passTime(200);
        assertEquals(-1, store().findFavoriteIdByTitle("Second"));
        assertEquals(1, rows.getAdapter().getItemCount());

        // The remaining row 0 must be "First", and tapping it opens a detail screen with its own
        // description.
        assertEquals("first text", text(tapRow(favorites, 0), R.id.textViewDescription));
    }

    @Test
    public void favoritesStoreAddFindRemoveAndListKeepEveryColumn() throws Exception {
        // Exercises the store without any screen: add, find, list and remove, checking that every
        // field set by addon comes back.
        AddonsPresenter store = store();
        assertTrue(load().isEmpty());
        // The URLs contain a comma, an apostrophe and double quotes, which separators and SQL
        // quoting treat specially. The equality check on getScreenshots below requires the list
        // back unchanged.
        ArrayList<String> shots = new ArrayList<>(Arrays.asList("file:///a,b.png", "http://x/it's \"q\".png"));
        int first = store.addFavorite(addon("Night's \"Edge\"", "text", shots));
        int second = store.addFavorite(addon("Plain", "other", new ArrayList<String>()));
        // -1 marks a failed add, and two adds must get different ids.
        assertNotEquals(-1, first);
        assertNotEquals(first, second);
        assertEquals(first, store.findFavoriteIdByTitle("Night's \"Edge\""));
        // Lookup matches the whole title, so "Night", which is only part of the stored title,
        // gives -1.
        assertEquals(-1, store.findFavoriteIdByTitle("Night"));

        ArrayList<AddonInfo> all = load();
        assertEquals(2, all.size());
        // Index 0 is the favorite added first. Each field is compared with the fixed values set in
        // addon.
        AddonInfo back = all.get(0);
        assertEquals(first, back.getId());
        assertEquals("Night's \"Edge\"", back.getTitle());
        assertEquals("text", back.getDescription());
        assertEquals("cover.png", back.getIconUrl());
        assertEquals("beh.mcpack", back.getDownloadUrl());
        assertEquals("res.mcpack", back.getPackageName());
        assertEquals(shots, back.getScreenshots());
        assertEquals(AddonInfo.AddonType.TYPE_DOWNLOAD, back.getType());
        assertTrue(all.get(1).getScreenshots().isEmpty());

        // removeFavorite returns true when it deletes a row and false the second time for the same
        // id. Afterwards the title lookup gives -1 and only the second favorite is listed.
        assertTrue(store.removeFavorite(first));
        assertFalse(store.removeFavorite(first));
        assertEquals(-1, store.findFavoriteIdByTitle("Night's \"Edge\""));
        all = load();
        assertEquals(1, all.size());
        assertEquals(second, all.get(0).getId());
    }

    private static AddonsPresenter store() {
        // Casts the Robolectric application to AddonsApplication and asks its component for the
        // graph. The tests then call that AddonsPresenter's favorite methods directly.
        return ((AddonsApplication) RuntimeEnvironment.getApplication()).getComponent().getGraph();
    }

    private static ArrayList<AddonInfo> load() {
        // Returns the list as it stands when loadFavorites returns. It holds the favorites only if
        // the callback ran before then, which the size checks in the callers depend on.
        final ArrayList<AddonInfo> result = new ArrayList<>();
        store().loadFavorites(new AddonsContract.FavoritesCallback() {
            @Override
            public void onFavorites(ArrayList<AddonInfo> list) {
                result.addAll(list);
            }
        });
        return result;
    }

    private static AddonInfo addon(String title, String text, ArrayList<String> screenshots) {
        // Icon, download URL, package name and type are fixed, so the round-trip test can compare
        // those columns against constants.
        AddonInfo addon = new AddonInfo();
        addon.setTitle(title);
        addon.setDescription(text);
        addon.setIconUrl("cover.png");
        addon.setDownloadUrl("beh.mcpack");
        addon.setPackageName("res.mcpack");
        addon.setScreenshots(screenshots);
        addon.setType(AddonInfo.AddonType.TYPE_DOWNLOAD);
        return addon;
    }

    /** Taps a main-screen card and waits for its list fragment to show its rows. */
    private static Fragment openCard(MainActivity main, int card) throws Exception {
        // The click swaps the activity's fragmentContainer, so the fragment found there after time
        // passes is the card's list.
        main.findViewById(card).performClick();
        AppRunner.passTime(100);
        final Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // Passes once the list has a view, its RecyclerView has an adapter, and the number of
        // child views equals the item count. For an empty favorites list this is true as soon as
        // the adapter is set with zero children.
        assertTrue(AppRunner.runUntil(() -> shown.getView() != null && rows(shown).getAdapter() != null
                && rows(shown).getChildCount() == rows(shown).getAdapter().getItemCount()));
        return shown;
    }

    private static RecyclerView rows(Fragment list) {
        return (RecyclerView) list.getView().findViewById(R.id.recyclerView);
    }

    /** Taps a row of the list and returns the view of the detail screen it opens inside the list's container. */
    private static View tapRow(final Fragment list, int position) throws Exception {
        // The row's item view must already be laid out: findViewHolderForAdapterPosition gives
        // null for a position without a view, and the call then throws.
        rows(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRunner.passTime(200);
        // The detail screen lives in the list fragment's child fragment manager, not the
        // activity's. isResumed shows it finished starting before its view is read.
        Fragment detail = list.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(detail instanceof AddonDetailFragment);
        assertTrue(detail.isResumed());
        return detail.getView();
    }

    private static void click(View screen, int id) throws Exception {
        // performClick returns true only when a click listener is attached, so a view with no
        // action fails here.
        assertTrue(screen.findViewById(id).performClick());
        AppRunner.passTime(50); // lets the debounced click listeners take the next tap
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertImage(int resId, View screen, int id) {
        // Robolectric's shadow records which resource a drawable was built from, so the icon is
        // checked by resource id rather than by pixels.
        assertEquals(resId, shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId());
    }

    private static void assertButton(View screen, int id, String label, int background) {
        // Checks visibility, label and the background's resource id together, since the
        // downloaded-file state changes label and background as a pair.
        Button button = (Button) screen.findViewById(id);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(label, button.getText().toString());
        assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
    }
}
