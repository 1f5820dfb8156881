/*
 * Injects a SplashPresenter by handing it to the base-presenter view injector and throws
 * NullPointerException for a null target; it has no state, so create simply returns a new
 * instance.
 */
package com.eltenex.subaddons.ui.activities.splash;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
    @Override
    public void injectMembers(SplashPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectView(instance);
        }
    }

    public static MembersInjector<SplashPresenter> create() {
        return new SplashPresenter_MembersInjector();
    }
}
