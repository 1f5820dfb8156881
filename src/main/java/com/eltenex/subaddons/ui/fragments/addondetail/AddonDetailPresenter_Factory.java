/*
 * Dagger factory for AddonDetailPresenter. Each get call builds a new presenter from the current
 * view and data manager providers, then runs the members injector on it before returning it.
 * create wraps the three arguments in a new factory.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class AddonDetailPresenter_Factory implements Factory<AddonDetailPresenter> {
  private final MembersInjector<AddonDetailPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AddonsPresenter> dataProvider;

  public AddonDetailPresenter_Factory(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public AddonDetailPresenter get() {
    // The constructor runs first and member injection second, so injected members are set only
    // after the constructor has used the view and data manager.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddonDetailPresenter(
            viewProvider.get(),
            dataProvider.get()));
  }

  public static Factory<AddonDetailPresenter> create(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    return new AddonDetailPresenter_Factory(membersInjector, viewProvider, dataProvider);
  }
}
