/*
 * Dagger-style member injector that fills a BaseActivity's injectedPresenter from a provider.
 * injectMembers rejects a null target with a NullPointerException, while the static
 * injectPresenter skips that check and assigns directly.
 */
package com.eltenex.subaddons.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends Presenter, PI extends BasePresenter>
        implements MembersInjector<BaseActivity<P, PI>> {
    public BaseActivity_MembersInjector(Provider<PI> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(BaseActivity<P, PI> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider once and replaces any presenter assigned before.
        instance.injectedPresenter = presenterProvider.get();
    }

    public static <P extends Presenter, PI extends BasePresenter> void injectPresenter(
            BaseActivity<P, PI> instance, Provider<PI> presenterProvider) {
        instance.injectedPresenter = presenterProvider.get();
    }

    private Provider<PI> presenterProvider;
}
