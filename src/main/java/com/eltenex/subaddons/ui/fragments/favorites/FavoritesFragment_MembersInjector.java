/*
 * Injects a FavoritesFragment's presenter for Dagger. It delegates the field assignment to the
 * shared BaseFragment_MembersInjector, passing the provider held here.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragment_MembersInjector implements MembersInjector<com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment> {

    private final Provider<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> presenterProvider;

    public FavoritesFragment_MembersInjector(Provider<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> presenterProvider) {
        // The assert is checked only when Java assertions are enabled. Otherwise a null provider
        // is stored as given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment> create(Provider<com.eltenex.subaddons.ui.fragments.favorites.FavoritesPresenter> presenterProvider) {
        return new com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(com.eltenex.subaddons.ui.fragments.favorites.FavoritesFragment instance) {
        // A null fragment fails fast with a NullPointerException instead of being passed on to the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

}
