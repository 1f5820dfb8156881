/*
 * Injects an AppsFragment's presenter from the supplied provider through
 * BaseFragment_MembersInjector, after refusing a null fragment.
 */
package com.eltenex.subaddons.ui.fragments.apps;

import dagger.MembersInjector;

import com.eltenex.subaddons.base.BaseFragment_MembersInjector;

import javax.inject.Provider;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<AppsPresenter> presenterProvider;

  public AppsFragment_MembersInjector(Provider<AppsPresenter> presenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider is kept as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppsFragment> create(Provider<AppsPresenter> presenterProvider) {
    return new AppsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    // The null check runs before delegation, so nothing is injected into a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider);
  }
}
