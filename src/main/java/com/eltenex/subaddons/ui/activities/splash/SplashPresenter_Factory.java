package com.eltenex.subaddons.ui.activities.splash;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

public final class SplashPresenter_Factory implements a.a.b {
    private final a.a_2<SplashPresenter> membersInjector;
    /**
     * Despite the names, appProvider supplies the view and viewProvider supplies the data manager,
     * matching the constructor argument order.
     */
    private final javax.a.a_2<MvpView> appProvider;
    private final javax.a.a_2<AddonsPresenter> viewProvider;

    @Override
    public Object b() {
        return a();
    }

    public SplashPresenter_Factory(a.a_2<SplashPresenter> membersInjector, javax.a.a_2<MvpView> appProvider, javax.a.a_2<AddonsPresenter> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert appProvider != null;
        this.appProvider = appProvider;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    public SplashPresenter a() {
        // The presenter is built first, then its members are injected through the members injector
        // before it is returned.
        return a.a.c.a(membersInjector, new SplashPresenter(appProvider.b(), viewProvider.b()));
    }

    public static a.a.b<SplashPresenter> create(a.a_2<SplashPresenter> membersInjector, javax.a.a_2<MvpView> appProvider, javax.a.a_2<AddonsPresenter> viewProvider) {
        return new SplashPresenter_Factory(membersInjector, appProvider, viewProvider);
    }


}
