package com.eltenex.subaddons.addons;

import com.eltenex.subaddons.favorites.FavoritesStore;
import com.eltenex.subaddons.network.Downloader;
import com.eltenex.subaddons.preferences.PrefStore;
import com.eltenex.subaddons.storage.AddonStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonsPresenterFactory implements Factory<AddonsPresenter> {
  private final Provider<FavoritesStore> favoritesProvider;

  private final Provider<PrefStore> remoteProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<AddonStorage> syncProvider;

  public AddonsPresenterFactory(Provider<FavoritesStore> favoritesProvider, Provider<PrefStore> remoteProvider,
      Provider<Downloader> downloaderProvider, Provider<AddonStorage> syncProvider) {
    assert favoritesProvider != null;
    this.favoritesProvider = favoritesProvider;
    assert remoteProvider != null;
    this.remoteProvider = remoteProvider;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
  }

  @Override
  public AddonsPresenter get() {
    return new AddonsPresenter(favoritesProvider.get(), remoteProvider.get(), downloaderProvider.get(), syncProvider.get());
  }

  public static Factory<AddonsPresenter> create(Provider<FavoritesStore> favoritesProvider,
      Provider<PrefStore> remoteProvider, Provider<Downloader> downloaderProvider, Provider<AddonStorage> syncProvider) {
    return new AddonsPresenterFactory(favoritesProvider, remoteProvider, downloaderProvider, syncProvider);
  }
}
