/*
 * Creates AppsPresenter instances for Dagger. Each get builds a new presenter from the view and
 * data providers, passes it through the members injector and returns it.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class AppsPresenter_Factory implements Factory<AppsPresenter> {
  private final MembersInjector<AppsPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AddonsPresenter> dataProvider;

  @Override
  public AppsPresenter get() {
    // Nothing is cached; each call yields a separate presenter and queries both providers again.
    return createPresenter();
  }

  public AppsPresenter_Factory(
      MembersInjector<AppsPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    // These asserts are skipped unless assertions are enabled, so null arguments may be stored.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  public AppsPresenter createPresenter() {
    // Construction comes before member injection, and the injector hands back the same instance.
    return MembersInjectors.injectMembers(
      membersInjector,
      new AppsPresenter(viewProvider.get(), dataProvider.get()));
  }

  public static Factory<AppsPresenter> create(
      MembersInjector<AppsPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    return new AppsPresenter_Factory(membersInjector, viewProvider, dataProvider);
  }
}
