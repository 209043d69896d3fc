/*
 * Dagger factory that produces a DownloadQualityEmitter on each get from a source id, a
 * ThumbnailComponent and an EventEmitter3, each resolved from its provider at that call; create
 * wraps the constructor.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LabelFactory implements Factory<DownloadQualityEmitter> {

    private final Provider<String> sourceId;
    private final Provider<ThumbnailComponent> thumbnailComponent;
    private final Provider<EventEmitter3> eventEmitter;

    public LabelFactory(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<EventEmitter3> eventEmitter
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.eventEmitter = eventEmitter;
    }

    public static DownloadQualityEmitter newInstance(String sourceId, ThumbnailComponent thumbnailComponent, EventEmitter3 eventEmitter) {
        // The emitter never receives the ThumbnailComponent itself, only what getSourceState
        // returns at this moment. The component provider must therefore yield a non-null
        // component, or this call throws.
        return new DownloadQualityEmitter(sourceId, thumbnailComponent.getSourceState(), eventEmitter);
    }
    public static LabelFactory create(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<EventEmitter3> eventEmitter) {
        return new LabelFactory(sourceId, thumbnailComponent, eventEmitter);
    }

    @Override
    public DownloadQualityEmitter get() {
        // Providers are called in argument order, and a failure in any one of them aborts
        // construction.
        return newInstance(sourceId.get(), thumbnailComponent.get(), eventEmitter.get());
    }
}
