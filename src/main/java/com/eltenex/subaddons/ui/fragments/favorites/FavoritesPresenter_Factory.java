package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds FavoritesPresenter from a view and an AddonsPresenter, then runs member injection on it.
 */
public final class FavoritesPresenter_Factory implements Factory<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> {

    private final MembersInjector<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> membersInjector;

    private final Provider<MvpView> viewProvider;

    /**
     * Despite its name this provider supplies the AddonsPresenter used as the data manager.
     */
    private final Provider<AddonsPresenter> settingsProvider;

    /**
     * Each dependency is asserted non-null only when assertions are enabled.
     */
    public FavoritesPresenter_Factory(MembersInjector<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> settingsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter get() {
        // Each get call builds a new presenter and pulls fresh values from both providers.
        return MembersInjectors.injectMembers(
                membersInjector, new com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter(viewProvider.get(), settingsProvider.get())
        );
    }

    public static Factory<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> create(MembersInjector<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> settingsProvider) {
        return new com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter_Factory(membersInjector, viewProvider, settingsProvider);
    }

}
