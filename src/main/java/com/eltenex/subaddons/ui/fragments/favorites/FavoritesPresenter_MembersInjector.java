/*
 * Completes Dagger injection of a FavoritesPresenter by handing it to
 * BasePresenter_MembersInjector.injectView. It holds no providers, so create returns a stateless
 * injector.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class FavoritesPresenter_MembersInjector implements MembersInjector<FavoritesPresenter> {

    public static MembersInjector<FavoritesPresenter> create() {
        return new FavoritesPresenter_MembersInjector();
    }

    @Override
    public void injectMembers(FavoritesPresenter instance) {
        // Null instances are rejected with a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectView(instance);
        }
    }

}
