/*
 * Injects a SplashActivity by passing its presenter provider to the base-activity injector; create
 * wraps a provider in a new injector, and injectMembers rejects null targets.
 */
package com.eltenex.subaddons.ui.activities.splash;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
    private final Provider<SplashPresenter> presenterProvider;

    public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled, so a null provider is otherwise stored
        // and fails later.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
        return new SplashActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
