/*
 * Stateless injector for MainPresenter: injectMembers refuses null with NullPointerException and
 * otherwise delegates to BasePresenter_MembersInjector.injectView, passing no provider.
 */
package com.eltenex.subaddons.ui.activities.main;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectView(instance);
  }

  public static MembersInjector<MainPresenter> create() {
    return new MainPresenter_MembersInjector();
  }
}
