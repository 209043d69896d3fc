/*
 * Dagger factory that wires a SourceTrackObserver to a source id, a ThumbnailComponent, a
 * TrackSelectionListener and the PlayerEngine. The constructor and create only store the four
 * providers. get resolves them in that order and forwards the values through newInstance.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get returns a new SourceTrackObserver tied to the source id supplied at that moment.
 */
public final class SourceFactory implements Factory<SourceTrackObserver> {
    /**
     * The playerEngine provider yields whatever PlayerEngine implementation the component binds,
     * and the observer receives it typed as the interface.
     */
    private final Provider<String> sourceId;
    private final Provider<ThumbnailComponent> thumbnailComponent;
    private final Provider<TrackSelectionListener> trackSelectionListener;
    private final Provider<PlayerEngine> playerEngine;

    public SourceFactory(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<TrackSelectionListener> trackSelectionListener,
            Provider<PlayerEngine> playerEngine
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.trackSelectionListener = trackSelectionListener;
        this.playerEngine = playerEngine;
    }

    /**
     * The argument order follows the SourceTrackObserver constructor: id, component,
     * listener, engine.
     */
    public static SourceTrackObserver newInstance(String sourceId, ThumbnailComponent thumbnailComponent, TrackSelectionListener trackSelectionListener, PlayerEngine playerEngine) {
        return new SourceTrackObserver(sourceId, thumbnailComponent, trackSelectionListener, playerEngine);
    }
    public static SourceFactory create(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<TrackSelectionListener> trackSelectionListener,
            Provider<PlayerEngine> playerEngine) {
        return new SourceFactory(sourceId, thumbnailComponent, trackSelectionListener, playerEngine);
    }

    @Override
    public SourceTrackObserver get() {
        // Every call resolves all four providers again, so with unscoped bindings two observers
        // get separate listener and engine objects.
        return newInstance(sourceId.get(), thumbnailComponent.get(), trackSelectionListener.get(), playerEngine.get());
    }
}
