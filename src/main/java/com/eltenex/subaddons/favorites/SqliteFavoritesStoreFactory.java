/*
 * Dagger factory that creates a new SqliteFavoritesStore, and with it a new FavoritesDbHelper,
 * from the provided Context on each get() call.
 */
package com.eltenex.subaddons.favorites;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SqliteFavoritesStoreFactory implements Factory<SqliteFavoritesStore> {
  private final Provider<Context> contextProvider;

  public SqliteFavoritesStoreFactory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SqliteFavoritesStore get() {
    // Lives in the same package because the store's constructor is package-private.
    return new SqliteFavoritesStore(contextProvider.get());
  }

  public static Factory<SqliteFavoritesStore> create(Provider<Context> contextProvider) {
    return new SqliteFavoritesStoreFactory(contextProvider);
  }
}
