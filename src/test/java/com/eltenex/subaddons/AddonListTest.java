/*
 * Starts MainActivity with the network cut off and checks the addon list, the "more apps" grid and
 * the usage guide. openAddonList starts the activity and waits until all three list rows have
 * views; tap clicks a view and lets host time pass so the fragment change can finish. Screens
 * opened from a list live in that list fragment's child container, which inner reads. One test
 * holds AsyncTask work back to see the usage guide before its catalog data arrives, and it reaches
 * the guide's UsagePresenter through BaseFragment's private presenter field. The main field holds
 * the current test's activity so tests can read the intents it started.
 */
package com.eltenex.subaddons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.ui.activities.main.MainActivity;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsagePresenter;
import com.modpe.horror.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Jobs 3 (addon list), 4 (more apps), 5 (usage guide) and the usage pager's rules. */
@RunWith(RobolectricTestRunner.class)
public class AddonListTest {

    private MainActivity main;

    @Before
    public void offline() throws Exception {
        // Any connection the app tries goes to a closed local port.
        AppRunner.goOffline();
        // ButterKnife's tap debounce is static: a test that failed mid-tap must not block these.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        // enabled is a static field, so setBoolean takes null as its target.
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void clear() {
        // Runs after each test, pairing with goOffline in the setup.
        AppRunner.clearProxy();
    }

    @Test
    public void addonListShowsCatalogContentAndOpensEntriesInItsContainer() throws Exception {
        AddonFragment list = openAddonList();
        RecyclerView rv = find(list, R.id.recyclerView);
        // The list has three rows: "Horror Night", "Zombie Siege", and a third row whose label is
        // INVISIBLE and which opens the more-apps screen. The test waits until the pictures of
        // rows 0 and 2 have loaded.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertTrue(AppRunner.runUntil(() -> picture(row(rv, 0)) != null && picture(row(rv, 2)) != null));
        assertEquals("Horror Night", label(row(rv, 0)).getText().toString());
        assertEquals(View.VISIBLE, label(row(rv, 0)).getVisibility());
        assertEquals("Zombie Siege", label(row(rv, 1)).getText().toString());
        assertEquals(View.INVISIBLE, label(row(rv, 2)).getVisibility());

        // Row 1 opens its detail screen inside the list's own container. Back removes it again
        // once time has passed.
        tap(row(rv, 1).findViewById(R.id.frameLayoutAddon));
        assertTrue(inner(list) instanceof AddonDetailFragment);
        main.onBackPressed();
        AppRunner.passTime(500);
        assertNull(inner(list));

        tap(row(rv, 2).findViewById(R.id.frameLayoutAddon));
        // Row 2 opens AppsFragment in the same container instead of a detail screen.
        assertTrue(inner(list) instanceof AppsFragment);
    }

    @Test
    public void moreAppsGridOpensStoreOrWebPage() throws Exception {
        AddonFragment list = openAddonList();
        RecyclerView rv = find(list, R.id.recyclerView);
        tap(row(rv, 2).findViewById(R.id.frameLayoutAddon));
        AppsFragment apps = (AppsFragment) inner(list);
        RecyclerView grid = find(apps, R.id.recyclerView);
        // Waits for the grid's second cell to be laid out. The grid has two columns and two apps,
        // in catalog order.
        assertTrue(AppRunner.runUntil(() -> grid.getAdapter() != null && row(grid, 1) != null));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Block Painter", ((TextView) row(grid, 0).findViewById(R.id.textViewName)).getText().toString());
        assertEquals("Map Explorer", ((TextView) row(grid, 1).findViewById(R.id.textViewName)).getText().toString());
        assertTrue(AppRunner.runUntil(() -> ((ImageView) row(grid, 1).findViewById(R.id.imageViewApp)).getDrawable() != null));

        tap(row(grid, 0).findViewById(R.id.imageViewApp));
        assertEquals(Uri.parse("market://details?id=com.example.blockpainter"), shadowOf(main).getNextStartedActivity().getData());

        // No store app: the market intent is refused, a browser takes the https page.
        String web = "https://play.google.com/store/apps/details?id=com.example.mapexplorer";
        // A browser is registered for the https page only. With checkActivities(true), starting an
        // intent that no activity resolves throws, so the market intent fails and the https page
        // is expected instead.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(row(grid, 1).findViewById(R.id.imageViewApp));
        assertEquals(Uri.parse(web), shadowOf(main).getNextStartedActivity().getData());
        // Only one started activity is expected, the web page; no further intent follows it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void usageGuidePagesStopAtTheEndsAndHeaderFooterFollowScroll() throws Exception {
        AddonFragment list = openAddonList();
        // On the list screen the top-left image shows ic_info and opens the usage guide rather
        // than going back.
        ImageView info = find(list, R.id.imageViewBack);
        assertEquals(R.mipmap.ic_info, shadowOf(info.getDrawable()).getCreatedFromResId());
        tap(info);
        UsageFragment usage = (UsageFragment) inner(list);
        ViewPager pager = find(usage, R.id.viewPager);
        TextView description = find(usage, R.id.textViewDescription);
        ImageView left = find(usage, R.id.imageViewLeft);
        ImageView right = find(usage, R.id.imageViewRight);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(description.getText().toString().startsWith("Step 1."));
        // On page 0 the left arrow is bt_left and the right arrow is bt_right_. Tapping left on
        // page 0 leaves the pager at 0.
        assertEquals(R.mipmap.bt_left, shadowOf(left.getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.bt_right_, shadowOf(right.getDrawable()).getCreatedFromResId());

        tap(left);
        assertEquals(0, pager.getCurrentItem());
        tap(right);
        assertTrue(description.getText().toString().startsWith("Step 2."));
        // After one step right, the left arrow becomes ic_left_. Three right taps from page 0 go
        // 0, 1, 2 and stop at 2, where the right arrow shows bt_right.
        assertEquals(R.mipmap.ic_left_, shadowOf(left.getDrawable()).getCreatedFromResId());
        tap(right);
        tap(right);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(description.getText().toString().startsWith("Step 3."));
        assertEquals(R.mipmap.bt_right, shadowOf(right.getDrawable()).getCreatedFromResId());
        tap(left);
        assertEquals(1, pager.getCurrentItem());

        // Header and footer show only while the description is scrolled to its top / bottom.
        View header = find(usage, R.id.frameLayoutHeader);
        // Both are visible while the short text fits without scrolling.
        View footer = find(usage, R.id.frameLayoutFooter);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.VISIBLE, footer.getVisibility());
        StringBuilder longText = new StringBuilder();
        // Two hundred lines make the description taller than its scroll view. Passing time lets
        // the layout measure the new text before scrolling.
        for (int i = 0; i < 200; i++) {
            longText.append("line ").append(i).append('\n');
        }
        description.setText(longText);
        AppRunner.passTime(100);
        ScrollView scroll = find(usage, R.id.scrollViewDescription);
        // At 200 pixels the view is neither at the top nor at the bottom, so both are hidden.
        // ScrollView.scrollTo clamps to the content, so 100000 lands on the bottom, and 0 returns
        // to the top.
        scroll.scrollTo(0, 200);
        assertEquals(View.INVISIBLE, header.getVisibility());
        assertEquals(View.INVISIBLE, footer.getVisibility());
        scroll.scrollTo(0, 100000);
        assertEquals(View.VISIBLE, footer.getVisibility());
        scroll.scrollTo(0, 0);
        assertEquals(View.VISIBLE, header.getVisibility());
        assertEquals(View.INVISIBLE, footer.getVisibility());

        // The Favorites screen's info button opens the same guide in its own container.
        tap(main.findViewById(R.id.cardViewFavorites));
        // Tapping the favorites card replaces the addon list in the activity's container.
        FavoritesFragment favorites = (FavoritesFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.fragmentContainer);
        ImageView favInfo = find(favorites, R.id.imageViewBack);
        assertEquals(R.mipmap.ic_info, shadowOf(favInfo.getDrawable()).getCreatedFromResId());
        tap(favInfo);
        assertTrue(inner(favorites) instanceof UsageFragment);
    }

    @Test
    public void usageGuideBeforeTheCatalogArrives() throws Exception {
        // Background tasks wait here until the test lets them run.
        List<Runnable> held = new ArrayList<>();
        // Queues every AsyncTask in held instead of running it, so the catalog never reaches the
        // usage guide until the test releases the tasks.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        AddonFragment list = openAddonListWithoutWaiting();
        tap(find(list, R.id.imageViewBack));
        UsageFragment usage = (UsageFragment) inner(list);
        TextView description = find(usage, R.id.textViewDescription);
        ViewPager pager = find(usage, R.id.viewPager);
        // The presenter is called directly with pages 0 and 2 while the pager has no data. The
        // test expects this to leave the description empty and the pager at 0, without throwing.
        UsagePresenter presenter = presenterOf(usage);

        presenter.onPageSelected(0);
        presenter.onPageSelected(2);
        tap(find(usage, R.id.imageViewLeft));
        assertEquals("", description.getText().toString());
        assertEquals(0, pager.getCurrentItem());

        // Puts back the default executor, then runs the held tasks on the test thread in the order
        // they were queued.
        ShadowPausedAsyncTask.overrideExecutor(null);
        for (Runnable task : new ArrayList<>(held)) {
            task.run();
        }
        // Passing time lets results posted from the tasks reach the guide, which then shows three
        // pages starting at "Step 1.".
        AppRunner.passTime(100);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(description.getText().toString().startsWith("Step 1."));
    }

    // --- helpers ---

    private AddonFragment openAddonList() throws Exception {
        // row 2 having a view means the adapter is set and all three rows are laid out.
        AddonFragment list = openAddonListWithoutWaiting();
        RecyclerView rv = find(list, R.id.recyclerView);
        assertTrue(AppRunner.runUntil(() -> rv.getAdapter() != null && row(rv, 2) != null));
        return list;
    }

    private AddonFragment openAddonListWithoutWaiting() throws Exception {
        // Right after start-up the activity's fragmentContainer holds the addon list. main is kept
        // for tests that tap back or read started intents.
        main = AppRunner.startMain();
        return (AddonFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static Fragment inner(BaseFragment<?, ?> screen) {
        // Nested screens use a container with the same id as the activity's, but inside the given
        // fragment's child fragment manager.
        return screen.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(Fragment fragment, int id) {
        V view = (V) fragment.getView().findViewById(id);
        assertNotNull(view);
        return view;
    }

    private static View row(RecyclerView rv, int position) {
        // Gives null when the position has no view holder yet, so runUntil conditions can poll a
        // row that is not laid out.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static TextView label(View row) {
        return (TextView) row.findViewById(R.id.textViewItem);
    }

    private static Object picture(View row) {
        // A row that is not laid out counts as having no picture, so the wait simply continues.
        return row == null ? null : ((ImageView) row.findViewById(R.id.imageViewItem)).getDrawable();
    }

    private static void tap(View view) throws Exception {
        // Fails if the view has no click listener. Afterwards it passes enough host time for the
        // fragment change after the click to finish.
        assertTrue(view.performClick());
        AppRunner.passTime(300);
    }

    private static UsagePresenter presenterOf(UsageFragment usage) throws Exception {
        // The field is private and declared in BaseFragment, so it is looked up on that class, not
        // on UsageFragment.
        Field field = BaseFragment.class.getDeclaredField("presenter");
        field.setAccessible(true);
        return (UsagePresenter) field.get(usage);
    }
}
