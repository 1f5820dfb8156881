/*
 * Builds SplashPresenter instances for Dagger: each get call takes a view and a data manager from
 * the providers, constructs a new presenter, then runs the members injector on it before returning
 * it. create is the static way to obtain the factory.
 */
package com.eltenex.subaddons.ui.activities.splash;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    private final Provider<MvpView> viewProvider;
    private final Provider<AddonsPresenter> dataProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        // These asserts only check for null when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    public SplashPresenter get() {
        // A fresh presenter is built on every call; nothing is cached here.
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(viewProvider.get(), dataProvider.get()));
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        return new SplashPresenter_Factory(membersInjector, viewProvider, dataProvider);
    }


}
