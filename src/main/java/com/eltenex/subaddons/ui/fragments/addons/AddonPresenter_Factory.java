/*
 * Builds AddonPresenter instances for Dagger. Each get constructs a new presenter from the view
 * and data providers, then runs the members injector on it before returning it.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class AddonPresenter_Factory implements Factory<AddonPresenter> {
  private final MembersInjector<AddonPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AddonsPresenter> dataProvider;

  @Override
  public AddonPresenter get() {
    // Nothing is cached: every call produces a separate presenter and asks both providers again.
    return createPresenter();
  }

  public AddonPresenter_Factory(
      MembersInjector<AddonPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    // These asserts only run with assertions enabled, so otherwise null providers pass through
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public AddonPresenter createPresenter() {
    // Constructor injection comes first and member injection second; the injector returns the same
    // instance it was given.
    return MembersInjectors.injectMembers(
      membersInjector,
      new AddonPresenter(viewProvider.get(), dataProvider.get()));
  }

  public static Factory<AddonPresenter> create(
      MembersInjector<AddonPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    return new AddonPresenter_Factory(membersInjector, viewProvider, dataProvider);
  }
}
