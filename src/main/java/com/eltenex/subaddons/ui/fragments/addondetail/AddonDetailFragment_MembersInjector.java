/*
 * Dagger members injector for AddonDetailFragment. It puts the presenter from the given provider
 * into the fragment through the base fragment's injector. A null fragment is rejected with a
 * NullPointerException.
 */
package com.eltenex.subaddons.ui.fragments.addondetail;

import com.eltenex.subaddons.base.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddonDetailFragment_MembersInjector implements MembersInjector<AddonDetailFragment> {
  private final Provider<AddonDetailPresenter> presenterProvider;

  public AddonDetailFragment_MembersInjector(Provider<AddonDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddonDetailFragment> create(Provider<AddonDetailPresenter> presenterProvider) {
    return new AddonDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddonDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field lives in BaseFragment, so its injector does the assignment.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
