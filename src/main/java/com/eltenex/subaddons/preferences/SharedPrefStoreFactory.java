package com.eltenex.subaddons.preferences;

import android.content.Context;

/**
 * Creates a new SharedPrefStore on each get(). The store is backed by the SharedPreferences file
 * named by nameProvider.
 */
public final class SharedPrefStoreFactory implements a.a.b {
    private final javax.a.a_2<Context> contextProvider;
    private final javax.a.a_2<String> nameProvider;

    @Override
    public Object b() {
        return get();
    }

    /**
     * Both providers are required. Assertions are usually disabled at runtime, so they do not
     * guard this.
     */
    public SharedPrefStoreFactory(javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
    }

    /**
     * The name is read from the provider on every call, so different names give different
     * preference files.
     */
    public SharedPrefStore get() {
        return new SharedPrefStore(contextProvider.b(), nameProvider.b());
    }

    public static a.a.b<SharedPrefStore> createWithProviders(
            javax.a.a_2<Context> contextProvider, javax.a.a_2<String> nameProvider) {
        return new SharedPrefStoreFactory(contextProvider, nameProvider);
    }
}
