/*
 * Runs member injection on an AddonPresenter. It first rejects a null instance, then calls
 * BasePresenter_MembersInjector.injectView.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;

public final class AddonPresenter_MembersInjector implements MembersInjector<AddonPresenter> {
  /**
   * The injector holds no state, so create returns a fresh but interchangeable injector each time.
   */
  public AddonPresenter_MembersInjector() {}

  public static MembersInjector<AddonPresenter> create() {
    return new AddonPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddonPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectView(instance);
  }
}
