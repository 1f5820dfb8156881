/*
 * Builds the app-wide object graph from a ContextHolder. A context provider and a preferences-name
 * provider feed factories for the favorites store, shared-preferences store, downloader and addon
 * storage, each cached with DoubleCheck. The four are combined into one cached AddonsPresenter.
 * getGraph returns that presenter, so every caller of one CoreComponentImpl receives the same
 * instance, created lazily on the first call.
 */
package com.eltenex.subaddons.di.component;

import android.content.Context;

import com.eltenex.subaddons.addons.AddonsPresenter;
import com.eltenex.subaddons.addons.AddonsPresenterFactory;
import com.eltenex.subaddons.favorites.FavoritesStore;
import com.eltenex.subaddons.favorites.SqliteFavoritesStore;
import com.eltenex.subaddons.favorites.SqliteFavoritesStoreFactory;
import com.eltenex.subaddons.network.Downloader;
import com.eltenex.subaddons.network.NetworkDownloader;
import com.eltenex.subaddons.network.NetworkDownloaderFactory;
import com.eltenex.subaddons.preferences.PrefStore;
import com.eltenex.subaddons.preferences.SharedPrefStore;
import com.eltenex.subaddons.preferences.SharedPrefStoreFactory;
import com.eltenex.subaddons.storage.AddonStorage;
import com.eltenex.subaddons.storage.AddonStorageFactory;
import com.eltenex.subaddons.storage.AddonStorageImpl;
import com.eltenex.subaddons.settings.di.ContextFactory;
import com.eltenex.subaddons.settings.di.ContextHolder;
import com.eltenex.subaddons.settings.di.PrefsNameFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoreComponentImpl implements CoreComponent {
  /**
   * Provides the PrefStore, backed by the same cached SharedPrefStore as sharedPrefStoreProvider.
   */
  private Provider<PrefStore> prefStoreProvider;

  private Provider<Downloader> downloaderProvider;

  private Provider<AddonStorage> addonStorageProvider;

  private Provider<AddonsPresenter> graphProvider;

  private Provider<FavoritesStore> favoritesStoreProvider;

  private Provider<Context> contextProvider;

  private Provider<String> prefsNameProvider;

  private Provider<NetworkDownloader> networkDownloaderProvider;

  private Provider<AddonStorageImpl> addonStorageImplProvider;

  private Provider<SqliteFavoritesStore> sqliteFavoritesStoreProvider;

  private Provider<SharedPrefStore> sharedPrefStoreProvider;

  private CoreComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: contextProvider and prefsNameProvider must exist before the factories
   * that take them, and the four interface providers before graphProvider. A field read before
   * assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = ContextFactory.create(builder.coreModule);

    this.sqliteFavoritesStoreProvider =
        DoubleCheck.provider((Provider) SqliteFavoritesStoreFactory.create(contextProvider));

    // Wrapping an already cached provider again keeps one instance, so the interface-typed
    // FavoritesStore and the concrete SqliteFavoritesStore resolve to the same object. The same
    // pairing repeats for the other three services.
    this.favoritesStoreProvider = DoubleCheck.provider((Provider) sqliteFavoritesStoreProvider);

    // Derives the preferences name from the same ContextHolder; only the SharedPrefStore uses it.
    this.prefsNameProvider = PrefsNameFactory.create(builder.coreModule);

    this.sharedPrefStoreProvider =
        DoubleCheck.provider((Provider) SharedPrefStoreFactory.createWithProviders(contextProvider, prefsNameProvider));

    this.prefStoreProvider = DoubleCheck.provider((Provider) sharedPrefStoreProvider);

    this.networkDownloaderProvider =
        DoubleCheck.provider((Provider) NetworkDownloaderFactory.createWithContext(contextProvider));

    this.downloaderProvider = DoubleCheck.provider((Provider) networkDownloaderProvider);

    this.addonStorageImplProvider =
        DoubleCheck.provider((Provider) AddonStorageFactory.createWithContext(contextProvider));

    this.addonStorageProvider = DoubleCheck.provider((Provider) addonStorageImplProvider);

    // Caching here makes the AddonsPresenter a single instance per component, built lazily on the
    // first getGraph call.
    this.graphProvider =
        DoubleCheck.provider(
            (Provider)
                AddonsPresenterFactory.create(
                    favoritesStoreProvider, prefStoreProvider, downloaderProvider, addonStorageProvider));
  }

  @Override
  public AddonsPresenter getGraph() {
    return graphProvider.get();
  }

  public static final class Builder {
    private ContextHolder coreModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when no ContextHolder was given; the setter already rejects
     * null.
     */
    public CoreComponent build() {
      if (coreModule == null) {
        throw new IllegalStateException(ContextHolder.class.getCanonicalName() + " must be set");
      }
      return new CoreComponentImpl(this);
    }

    public Builder coreModule(ContextHolder coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
