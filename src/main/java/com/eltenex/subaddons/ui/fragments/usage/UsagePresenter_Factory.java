package com.eltenex.subaddons.ui.fragments.usage;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds UsagePresenter from a view and an AddonsPresenter, then runs member injection on it.
 */
public final class UsagePresenter_Factory implements Factory<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> {

    private final MembersInjector<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> membersInjector;

    private final Provider<MvpView> viewProvider;

    /**
     * Supplies the AddonsPresenter used as the data manager.
     */
    private final Provider<AddonsPresenter> settingsProvider;

    /**
     * Dependencies are asserted non-null only when assertions are enabled.
     */
    public UsagePresenter_Factory(MembersInjector<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> settingsProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert settingsProvider != null;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public com.eltenex.subaddons.ui.fragments.usage.UsagePresenter get() {
        // Each call creates a new presenter.
        return MembersInjectors.injectMembers(
                membersInjector, new com.eltenex.subaddons.ui.fragments.usage.UsagePresenter(viewProvider.get(), settingsProvider.get())
        );
    }

    public static Factory<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> create(MembersInjector<com.eltenex.subaddons.ui.fragments.usage.UsagePresenter> membersInjector, Provider<MvpView> viewProvider, Provider<AddonsPresenter> settingsProvider) {
        return new com.eltenex.subaddons.ui.fragments.usage.UsagePresenter_Factory(membersInjector, viewProvider, settingsProvider);
    }

}
