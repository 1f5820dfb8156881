/*
 * Finishes Dagger injection of a UsagePresenter by delegating to
 * BasePresenter_MembersInjector.injectView. It keeps no state, so create just returns a new
 * instance.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class UsagePresenter_MembersInjector implements MembersInjector<UsagePresenter> {

    public static MembersInjector<UsagePresenter> create() {
        return new UsagePresenter_MembersInjector();
    }

    @Override
    public void injectMembers(UsagePresenter instance) {
        // A null presenter raises a NullPointerException before delegation.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectView(instance);
        }
    }

}
