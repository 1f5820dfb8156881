/*
 * Injects an AddonFragment's presenter from the supplied provider and hands the assignment to
 * BaseFragment_MembersInjector.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class AddonFragment_MembersInjector implements MembersInjector<AddonFragment> {
  private final Provider<AddonPresenter> presenterProvider;

  public AddonFragment_MembersInjector(Provider<AddonPresenter> presenterProvider) {
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null provider
    // is stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddonFragment> create(Provider<AddonPresenter> presenterProvider) {
    return new AddonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddonFragment instance) {
    // A null fragment is rejected at once with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
