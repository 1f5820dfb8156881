/*
 * Dagger members injector for AddonDetailPresenter. It takes no providers and hands each instance
 * to BasePresenter_MembersInjector.injectView. A null instance is rejected with a
 * NullPointerException.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.base.BasePresenter_MembersInjector;
import dagger.MembersInjector;

public final class AddonDetailPresenter_MembersInjector implements MembersInjector<AddonDetailPresenter> {
  public AddonDetailPresenter_MembersInjector() {
  }

  public static MembersInjector<AddonDetailPresenter> create() {
    return new AddonDetailPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(AddonDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectView(instance);
  }
}
