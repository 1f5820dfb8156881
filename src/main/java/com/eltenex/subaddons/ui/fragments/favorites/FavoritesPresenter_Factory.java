/*
 * Builds FavoritesPresenter instances for Dagger. Each get call takes a view and a data source
 * from the providers, constructs a new presenter, and runs the members injector on it before
 * returning it.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {

    private final MembersInjector<FavoritesPresenter> membersInjector;

    private final Provider<MvpView> viewProvider;

    private final Provider<AddonsPresenter> dataProvider;

    public FavoritesPresenter_Factory(MembersInjector<FavoritesPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        // These asserts run only when assertions are enabled. Without them, null providers are
        // accepted here and fail later in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public FavoritesPresenter get() {
        // MembersInjectors.injectMembers applies the injector to the new instance and returns that
        // same instance.
        return MembersInjectors.injectMembers(
                membersInjector, new FavoritesPresenter(viewProvider.get(), dataProvider.get())
        );
    }

    public static Factory<FavoritesPresenter> create(MembersInjector<FavoritesPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        return new FavoritesPresenter_Factory(membersInjector, viewProvider, dataProvider);
    }

}
