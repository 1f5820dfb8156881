/*
 * Dagger-style factory whose get builds a fresh SharedPrefStore from the current context and file
 * name each time. Stores built with the same name read and write the same preferences file.
 */
package com.eltenex.subaddons.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefStoreFactory implements Factory<SharedPrefStore> {
    private final Provider<Context> contextProvider;
    private final Provider<String> nameProvider;

    public SharedPrefStoreFactory(Provider<Context> contextProvider, Provider<String> nameProvider) {
        // These asserts run only when assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
    }

    public SharedPrefStore get() {
        return new SharedPrefStore(contextProvider.get(), nameProvider.get());
    }

    public static Factory<SharedPrefStore> createWithProviders(
            Provider<Context> contextProvider, Provider<String> nameProvider) {
        return new SharedPrefStoreFactory(contextProvider, nameProvider);
    }
}
