/*
 * Dagger factory that builds ImageMediaPlaylistParser from a scope provider, a thumbnail track
 * loader, a source event listener and a header provider. The constructor and create only store
 * providers. Every get resolves all four and passes them to newInstance, which forwards them to
 * the parser constructor in the same order, so a new parser comes back from each call.
 */
package com.bitmovin.player.core.thumbnail;

import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.SourceEventListener;
import com.bitmovin.player.core.media2.HeaderProvider;
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionModule_Factory implements Factory<ImageMediaPlaylistParser> {
    private final Provider<HeaderProvider> headersProvider;
    private final Provider<ScopeProvider> scopeProvider;
    private final Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider;
    private final Provider<SourceEventListener> sourceEventListenerProvider;

    /**
     * Parameters follow the parser's argument order, scope provider first and header provider
     * last, which differs from the field declaration order. No provider is called here.
     */
    public SessionModule_Factory(Provider<ScopeProvider> scopeProvider, Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider, Provider<SourceEventListener> sourceEventListenerProvider, Provider<HeaderProvider> headersProvider) {
        this.scopeProvider = scopeProvider;
        this.thumbnailTrackLoaderProvider = thumbnailTrackLoaderProvider;
        this.sourceEventListenerProvider = sourceEventListenerProvider;
        this.headersProvider = headersProvider;
    }

    /**
     * Resolves the four providers left to right on each call; a null provider fails here, not at
     * construction.
     */
    @Override
    public ImageMediaPlaylistParser get() {
        return newInstance(this.scopeProvider.get(), this.thumbnailTrackLoaderProvider.get(), this.sourceEventListenerProvider.get(), this.headersProvider.get());
    }

    public static SessionModule_Factory create(Provider<ScopeProvider> scopeProvider, Provider<ThumbnailTrackLoader> thumbnailTrackLoaderProvider, Provider<SourceEventListener> sourceEventListenerProvider, Provider<HeaderProvider> headersProvider) {
        return new SessionModule_Factory(scopeProvider, thumbnailTrackLoaderProvider, sourceEventListenerProvider, headersProvider);
    }

    /**
     * Builds the parser directly from resolved values, passing each through unchanged, including
     * nulls.
     */
    public static ImageMediaPlaylistParser newInstance(ScopeProvider scopeProvider, ThumbnailTrackLoader thumbnailTrackLoader, SourceEventListener sourceEventListener, HeaderProvider headersProvider) {
        return new ImageMediaPlaylistParser(scopeProvider, thumbnailTrackLoader, sourceEventListener, headersProvider);
    }
}
