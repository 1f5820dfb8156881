/*
 * Dagger-style factory that returns a new AddonStorageImpl on every get, so the catalog cache
 * inside one instance is not shared with the others it builds.
 */
package com.eltenex.subaddons.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddonStorageFactory implements Factory<AddonStorageImpl> {
    private final Provider<Context> contextProvider;

    public AddonStorageFactory(Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AddonStorageImpl get() {
        return new AddonStorageImpl(contextProvider.get());
    }

    public static Factory<AddonStorageImpl> createWithContext(
            Provider<Context> contextProvider) {
        return new AddonStorageFactory(contextProvider);
    }
}
