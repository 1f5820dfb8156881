/*
 * Supplies UsagePresenter instances to Dagger. Each get call pulls a view and a data source from
 * the providers, constructs a new presenter, and applies the members injector before returning it.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsagePresenter_Factory implements Factory<UsagePresenter> {

    private final MembersInjector<UsagePresenter> membersInjector;

    private final Provider<MvpView> viewProvider;

    private final Provider<AddonsPresenter> dataProvider;

    public UsagePresenter_Factory(MembersInjector<UsagePresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        // Enforced only with assertions enabled. Otherwise a null provider surfaces when get first
        // calls it.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert dataProvider != null;
        this.dataProvider = dataProvider;
    }

    @Override
    public UsagePresenter get() {
        // MembersInjectors.injectMembers runs the injector on the new presenter and returns the
        // same object.
        return MembersInjectors.injectMembers(
                membersInjector, new UsagePresenter(viewProvider.get(), dataProvider.get())
        );
    }

    public static Factory<UsagePresenter> create(MembersInjector<UsagePresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> dataProvider) {
        return new UsagePresenter_Factory(membersInjector, viewProvider, dataProvider);
    }

}
