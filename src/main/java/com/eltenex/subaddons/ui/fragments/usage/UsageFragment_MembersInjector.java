/*
 * Injects a UsageFragment's presenter for Dagger. It passes the fragment and the stored
 * UsagePresenter provider to BaseFragment_MembersInjector.injectPresenter.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageFragment_MembersInjector implements MembersInjector<com.eltenex.subaddons.ui.fragments.usage.UsageFragment> {

    private final Provider<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> presenterProvider;

    public UsageFragment_MembersInjector(Provider<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> presenterProvider) {
        // Checked only when Java assertions are enabled. Otherwise a null provider is kept as
        // given.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<com.eltenex.subaddons.ui.fragments.usage.UsageFragment> create(Provider<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> presenterProvider) {
        return new com.eltenex.subaddons.ui.fragments.usage.UsageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(com.eltenex.subaddons.ui.fragments.usage.UsageFragment instance) {
        // A null fragment is rejected with a NullPointerException instead of reaching the base
        // injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
        }
    }

}
