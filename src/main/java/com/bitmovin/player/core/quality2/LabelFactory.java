package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.events.EventEmitter3;

/**
 * Produces a new DownloadQualityEmitter per get.
 */
public final class LabelFactory implements kg.b_2<DownloadQualityEmitter> {

    private final uh.a_2<String> sourceId;
    private final uh.a_2<ThumbnailComponent> thumbnailComponent;
    private final uh.a_2<EventEmitter3> eventEmitter;

    public LabelFactory(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<EventEmitter3> eventEmitter
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.eventEmitter = eventEmitter;
    }

    /**
     * The argument order must match the DownloadQualityEmitter constructor.
     */
    public static DownloadQualityEmitter newInstance(String sourceId, ThumbnailComponent thumbnailComponent, EventEmitter3 eventEmitter) {
        return new DownloadQualityEmitter(sourceId, thumbnailComponent, eventEmitter);
    }
    public static LabelFactory create(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<EventEmitter3> eventEmitter) {
        return new LabelFactory(sourceId, thumbnailComponent, eventEmitter);
    }

    @Override
    public DownloadQualityEmitter get() {
        return newInstance(sourceId.get(), thumbnailComponent.get(), eventEmitter.get());
    }
}
