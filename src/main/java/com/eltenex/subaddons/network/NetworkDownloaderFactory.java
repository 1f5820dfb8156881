package com.eltenex.subaddons.network;

import android.content.Context;

/**
 * Each get() builds a new NetworkDownloader. No instance is cached.
 */
public final class NetworkDownloaderFactory implements a.a.b {
    private final javax.a.a_2<Context> contextProvider;

    @Override
    public Object b() {
        return get();
    }

    public NetworkDownloaderFactory(javax.a.a_2<Context> contextProvider) {
        // Assertions are normally off on Android, so a null provider can get past this and only
        // fail later in get().
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    public NetworkDownloader get() {
        return new NetworkDownloader(contextProvider.b());
    }

    public static a.a.b<NetworkDownloader> createWithContext(
            javax.a.a_2<Context> contextProvider) {
        return new NetworkDownloaderFactory(contextProvider);
    }
}
