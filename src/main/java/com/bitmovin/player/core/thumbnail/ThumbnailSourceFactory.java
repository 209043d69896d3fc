package com.bitmovin.player.core.thumbnail;

import android.content.res.AssetManager;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.thumbnail3.DefaultThumbnailLoader;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory for the graph's thumbnail source, the loader that reads thumbnail tracks from the
 * network, the app's assets or a file (`thumbnail3.DefaultThumbnailLoader`); get builds a new one
 * on every call. Written for the graph, as the factories beside it are.
 */
public final class ThumbnailSourceFactory implements Factory<DefaultThumbnailLoader> {
    private final Provider<? extends AssetManager> assetManagerProvider;
    private final Provider<? extends ScopeProvider> scopeProvider;

    public ThumbnailSourceFactory(Provider<? extends AssetManager> assetManagerProvider,
            Provider<? extends ScopeProvider> scopeProvider) {
        this.assetManagerProvider = assetManagerProvider;
        this.scopeProvider = scopeProvider;
    }

    @Override
    public DefaultThumbnailLoader get() {
        return newInstance(assetManagerProvider.get(), scopeProvider.get());
    }

    public static ThumbnailSourceFactory create(Provider<? extends AssetManager> assetManagerProvider,
            Provider<? extends ScopeProvider> scopeProvider) {
        return new ThumbnailSourceFactory(assetManagerProvider, scopeProvider);
    }

    public static DefaultThumbnailLoader newInstance(AssetManager assetManager, ScopeProvider scopeProvider) {
        return new DefaultThumbnailLoader(assetManager, scopeProvider);
    }
}
