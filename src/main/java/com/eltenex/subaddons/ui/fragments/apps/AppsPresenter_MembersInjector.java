/*
 * Runs member injection on an AppsPresenter. It rejects null, then calls
 * BasePresenter_MembersInjector.injectView.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

public final class AppsPresenter_MembersInjector implements MembersInjector<AppsPresenter> {
  /**
   * The injector is stateless, so every injector that create returns behaves the same.
   */
  public AppsPresenter_MembersInjector() {}

  public static MembersInjector<AppsPresenter> create() {
    return new AppsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AppsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectView(instance);
  }
}
