package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;

/**
 * Each get returns a new SourceTrackGroupObserver tied to the source id supplied at that moment.
 */
public final class SourceFactory implements kg.b_2<SourceTrackGroupObserver> {
    private final uh.a_2<String> sourceId;
    private final uh.a_2<ThumbnailComponent> thumbnailComponent;
    private final uh.a_2<TrackSelectionListener> trackSelectionListener;
    private final uh.a_2<PlayerEngine> playerEngine;

    public SourceFactory(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<TrackSelectionListener> trackSelectionListener,
            uh.a_2<PlayerEngine> playerEngine
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.trackSelectionListener = trackSelectionListener;
        this.playerEngine = playerEngine;
    }

    /**
     * The argument order follows the SourceTrackGroupObserver constructor: id, component,
     * listener, engine.
     */
    public static SourceTrackGroupObserver newInstance(String sourceId, ThumbnailComponent thumbnailComponent, TrackSelectionListener trackSelectionListener, PlayerEngine playerEngine) {
        return new SourceTrackGroupObserver(sourceId, thumbnailComponent, trackSelectionListener, playerEngine);
    }
    public static SourceFactory create(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<TrackSelectionListener> trackSelectionListener,
            uh.a_2<PlayerEngine> playerEngine) {
        return new SourceFactory(sourceId, thumbnailComponent, trackSelectionListener, playerEngine);
    }

    @Override
    public SourceTrackGroupObserver get() {
        // All four providers are queried on every call, so the observer always gets the current
        // engine instance.
        return newInstance(sourceId.get(), thumbnailComponent.get(), trackSelectionListener.get(), playerEngine.get());
    }
}
