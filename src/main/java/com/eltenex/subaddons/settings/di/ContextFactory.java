/*
 * Dagger factory that exposes the Context held by a ContextHolder.
 */
package com.eltenex.subaddons.settings.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ContextHolder holder;

  public ContextFactory(ContextHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public Context get() {
    // Throws NullPointerException with this message if the holder was built with a null Context.
    return Preconditions.checkNotNull(holder.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextHolder holder) {
    return new ContextFactory(holder);
  }
}
