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
   * Provides the PrefStore, backed by the same cached SharedPrefStore as databaseProvider.
   */
  private Provider<PrefStore> addonDaoProvider;

  private Provider<Downloader> cacheDaoProvider;

  private Provider<AddonStorage> preferencesDaoProvider;

  private Provider<AddonsPresenter> graphProvider;

  private Provider<FavoritesStore> apiClientProvider;

  private Provider<Context> contextProvider;

  private Provider<String> configProvider;

  private Provider<NetworkDownloader> cacheProvider;

  private Provider<AddonStorageImpl> preferencesProvider;

  private Provider<SqliteFavoritesStore> networkClientProvider;

  private Provider<SharedPrefStore> databaseProvider;

  private CoreComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies: contextProvider and configProvider must exist before the factories
   * that take them, and the four interface providers before graphProvider. A field read before
   * assignment would be passed as null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.contextProvider = ContextFactory.create(builder.coreModule);

    this.networkClientProvider =
        DoubleCheck.provider((Provider) SqliteFavoritesStoreFactory.create(contextProvider));

    // Wrapping an already cached provider again keeps one instance, so the interface-typed
    // FavoritesStore and the concrete SqliteFavoritesStore resolve to the same object. The same
    // pairing repeats for the other three services.
    this.apiClientProvider = DoubleCheck.provider((Provider) networkClientProvider);

    // Derives the preferences name from the same ContextHolder; only the SharedPrefStore uses it.
    this.configProvider = PrefsNameFactory.create(builder.coreModule);

    this.databaseProvider =
        DoubleCheck.provider((Provider) SharedPrefStoreFactory.createWithProviders(contextProvider, configProvider));

    this.addonDaoProvider = DoubleCheck.provider((Provider) databaseProvider);

    this.cacheProvider =
        DoubleCheck.provider((Provider) NetworkDownloaderFactory.createWithContext(contextProvider));

    this.cacheDaoProvider = DoubleCheck.provider((Provider) cacheProvider);

    this.preferencesProvider =
        DoubleCheck.provider((Provider) AddonStorageFactory.createWithContext(contextProvider));

    this.preferencesDaoProvider = DoubleCheck.provider((Provider) preferencesProvider);

    // Caching here makes the AddonsPresenter a single instance per component, built lazily on the
    // first getGraph call.
    this.graphProvider =
        DoubleCheck.provider(
            (Provider)
                AddonsPresenterFactory.create(
                    apiClientProvider, addonDaoProvider, cacheDaoProvider, preferencesDaoProvider));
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
