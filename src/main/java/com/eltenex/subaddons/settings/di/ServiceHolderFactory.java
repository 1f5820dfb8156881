/*
 * Dagger factory that returns the MvpView stored in a ServiceHolder.
 */
package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceHolderFactory implements Factory<MvpView> {
  private final ServiceHolder holder;

  public ServiceHolderFactory(ServiceHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public MvpView get() {
    // A null view makes each call throw NullPointerException instead of returning null.
    return Preconditions.checkNotNull(holder.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpView> create(ServiceHolder holder) {
    return new ServiceHolderFactory(holder);
  }
}
