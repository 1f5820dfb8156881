/*
 * Dagger-style factory that builds a new NetworkDownloader on every get, using the context its
 * provider supplies at that moment.
 */
package com.eltenex.subaddons.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkDownloaderFactory implements Factory<NetworkDownloader> {
    private final Provider<Context> contextProvider;

    public NetworkDownloaderFactory(Provider<Context> contextProvider) {
        // This check runs only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public NetworkDownloader get() {
        return new NetworkDownloader(contextProvider.get());
    }

    public static Factory<NetworkDownloader> createWithContext(
            Provider<Context> contextProvider) {
        return new NetworkDownloaderFactory(contextProvider);
    }
}
