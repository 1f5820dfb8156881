/*
 * Declares one injection method per fragment screen; FragmentInjectorImpl implements each by
 * filling the fragment's injected fields from presenter providers built on a shared MvpView and
 * the core component's AddonsPresenter.
 */
package com.eltenex.subaddons.di.component;

import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.addons.AddonFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;

public interface FragmentComponent {
    void injectAddonFragment(AddonFragment addonFragment);

    void injectAppsFragment(AppsFragment appsFragment);

    void injectFavoritesFragment(FavoritesFragment favoritesFragment);

    void injectAddonDetailFragment(AddonDetailFragment addonDetailFragment);

    void injectUsageFragment(UsageFragment usageFragment);
}
