/*
 * Builds a MainPresenter for Dagger: each get call constructs a fresh presenter from the current
 * view and AddonsPresenter provider values, then runs the members injector on it before returning
 * it.
 */
package com.eltenex.subaddons.ui.activities.main;

import dagger.MembersInjector;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.base.MvpView;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<MvpView> viewProvider;

  private final Provider<AddonsPresenter> dataProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    // These asserts check only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert dataProvider != null;
    this.dataProvider = dataProvider;
  }

  @Override
  public MainPresenter get() {
    // injectMembers hands back the same instance it was given, after injecting it.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenter(viewProvider.get(), dataProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<MvpView> viewProvider,
      Provider<AddonsPresenter> dataProvider) {
    return new MainPresenter_Factory(membersInjector, viewProvider, dataProvider);
  }
}
