/*
 * Dagger factory that returns the MvpView stored in a ServiceWrapper, the same view on every call.
 */
package com.eltenex.subaddons.settings.di;

import com.eltenex.subaddons.base.MvpView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceWrapperFactory implements Factory<MvpView> {
  private final ServiceWrapper holder;

  public ServiceWrapperFactory(ServiceWrapper holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public MvpView get() {
    // Throws NullPointerException with this message if the wrapper's view is null.
    return Preconditions.checkNotNull(holder.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MvpView> create(ServiceWrapper holder) {
    return new ServiceWrapperFactory(holder);
  }
}
