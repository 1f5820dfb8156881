package com.eltenex.subaddons.storage;

import android.content.Context;

/**
 * Each get() builds a new AddonStorageImpl, so the catalog cache is per instance.
 */
public final class AddonStorageFactory implements a.a.b {
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object b() {
        return get();
    }

    public AddonStorageFactory(javax.a.a_2<Context> contextProvider) {
        // Assertions are usually disabled at runtime.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public AddonStorageImpl get() {
        return new AddonStorageImpl(contextProvider.b());
    }

    public static a.a.b<AddonStorageImpl> createWithContext(
            javax.a.a_2<Context> contextProvider) {
        return new AddonStorageFactory(contextProvider);
    }
}
