/*
 * Dagger factory that builds an AddonsPresenter from four providers, one for each constructor
 * dependency.
 */
package com.eltenex.subaddons.addons;

import com.eltenex.subaddons.favorites.FavoritesStore;
import com.eltenex.subaddons.network.Downloader;
import com.eltenex.subaddons.preferences.PrefStore;
import com.eltenex.subaddons.storage.AddonStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonsPresenterFactory implements Factory<AddonsPresenter> {
  private final Provider<FavoritesStore> favoritesProvider;

  private final Provider<PrefStore> preferencesProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<AddonStorage> storageProvider;

  public AddonsPresenterFactory(Provider<FavoritesStore> favoritesProvider, Provider<PrefStore> preferencesProvider,
      Provider<Downloader> downloaderProvider, Provider<AddonStorage> storageProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails later, in
    // get().
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public AddonsPresenter get() {
    // Each call builds a new presenter and asks every provider for its value at that moment; the
    // constructor then registers that presenter as the storage's path provider.
    return new AddonsPresenter(favoritesProvider.get(), preferencesProvider.get(), downloaderProvider.get(), storageProvider.get());
  }

  public static Factory<AddonsPresenter> create(Provider<FavoritesStore> favoritesProvider,
      Provider<PrefStore> preferencesProvider, Provider<Downloader> downloaderProvider, Provider<AddonStorage> storageProvider) {
    // Same result as calling the constructor directly.
    return new AddonsPresenterFactory(favoritesProvider, preferencesProvider, downloaderProvider, storageProvider);
  }
}
