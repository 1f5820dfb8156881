/*
 * Dagger factory that supplies the preference-file name, which ContextHolder always returns as
 * addonsPrefs.
 */
package com.eltenex.subaddons.settings.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsNameFactory implements Factory<String> {
  private final ContextHolder holder;

  public PrefsNameFactory(ContextHolder holder) {
    assert holder != null;
    this.holder = holder;
  }

  @Override
  public String get() {
    // The null check cannot fail while getPrefsName returns a constant.
    return Preconditions.checkNotNull(holder.getPrefsName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(ContextHolder holder) {
    return new PrefsNameFactory(holder);
  }
}
