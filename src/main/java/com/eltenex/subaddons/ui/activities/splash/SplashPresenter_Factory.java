package com.eltenex.subaddons.ui.activities.splash;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;
    /**
     * Despite the names, appProvider supplies the view and viewProvider supplies the data manager,
     * matching the constructor argument order.
     */
    private final Provider<MvpView> appProvider;
    private final Provider<AddonsPresenter> viewProvider;

    public SplashPresenter_Factory(MembersInjector<SplashPresenter> membersInjector, Provider<MvpView> appProvider, Provider<AddonsPresenter> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public SplashPresenter get() {
        // The presenter is built first, then its members are injected through the members injector
        // before it is returned.
        return MembersInjectors.injectMembers(membersInjector, new SplashPresenter(appProvider.get(), viewProvider.get()));
    }

    public static Factory<SplashPresenter> create(MembersInjector<SplashPresenter> membersInjector, Provider<MvpView> appProvider, Provider<AddonsPresenter> viewProvider) {
        return new SplashPresenter_Factory(membersInjector, appProvider, viewProvider);
    }


}
