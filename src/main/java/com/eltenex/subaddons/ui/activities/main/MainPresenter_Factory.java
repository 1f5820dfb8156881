package com.eltenex.subaddons.ui.activities.main;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> activityInjector;

  private final Provider<MvpView> baseProvider;

  private final Provider<AddonsPresenter> billingProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> activityInjector,
      Provider<MvpView> baseProvider,
      Provider<AddonsPresenter> billingProvider) {
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert baseProvider != null;
    this.baseProvider = baseProvider;
    assert billingProvider != null;
    this.billingProvider = billingProvider;
  }

  @Override
  public MainPresenter get() {
    return MembersInjectors.injectMembers(
        activityInjector,
        new MainPresenter(baseProvider.get(), billingProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> activityInjector,
      Provider<MvpView> baseProvider,
      Provider<AddonsPresenter> billingProvider) {
    return new MainPresenter_Factory(activityInjector, baseProvider, billingProvider);
  }
}
