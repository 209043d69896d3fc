/*
 * Builds SourceTrackObserver objects from a source id, a ThumbnailComponent store, a
 * TrackSelectionListener and a player engine, each taken from its own provider. get resolves the
 * four providers left to right and passes the values through newInstance to the
 * SourceTrackObserver constructor in the same order. get is declared ahead of create and
 * newInstance, which does not change how the calls work.
 */
package com.bitmovin.player.core.track;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.quality2.SourceTrackObserver;
import com.bitmovin.player.core.quality2.TrackSelectionListener;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Factory that builds a new source track observer on each get call. Written for the graph, as
 * the factories beside it are.
 */
public final class SourceTrackObserverFactory implements Factory<SourceTrackObserver> {
    /**
     * Declared as Provider<String> without a wildcard. Since String is final, this admits the same
     * providers as Provider<? extends String>.
     */
    private final Provider<String> sourceIdProvider;
    private final Provider<? extends ThumbnailComponent> storeProvider;
    private final Provider<? extends TrackSelectionListener> mediaTrackTranslatorProvider;
    private final Provider<? extends PlayerEngine> exoPlayerProvider;

    public SourceTrackObserverFactory(Provider<String> sourceIdProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends TrackSelectionListener> mediaTrackTranslatorProvider, Provider<? extends PlayerEngine> exoPlayerProvider) {
        this.sourceIdProvider = sourceIdProvider;
        this.storeProvider = storeProvider;
        this.mediaTrackTranslatorProvider = mediaTrackTranslatorProvider;
        this.exoPlayerProvider = exoPlayerProvider;
    }

    @Override
    public SourceTrackObserver get() {
        // All four providers are resolved again on each call, so even the same source id yields a
        // separate observer each time.
        return newInstance(sourceIdProvider.get(), storeProvider.get(), mediaTrackTranslatorProvider.get(), exoPlayerProvider.get());
    }

    public static SourceTrackObserverFactory create(Provider<String> sourceIdProvider, Provider<? extends ThumbnailComponent> storeProvider, Provider<? extends TrackSelectionListener> mediaTrackTranslatorProvider, Provider<? extends PlayerEngine> exoPlayerProvider) {
        return new SourceTrackObserverFactory(sourceIdProvider, storeProvider, mediaTrackTranslatorProvider, exoPlayerProvider);
    }

    public static SourceTrackObserver newInstance(String sourceId, ThumbnailComponent store, TrackSelectionListener mediaTrackTranslator, PlayerEngine exoPlayer) {
        // Forwards the values unchanged, with no null or empty check on the source id.
        return new SourceTrackObserver(sourceId, store, mediaTrackTranslator, exoPlayer);
    }
}
