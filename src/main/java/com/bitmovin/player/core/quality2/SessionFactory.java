package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;

/**
 * Produces a new SourceTrackSelector per get from the current source id and component.
 */
public final class SessionFactory implements kg.b_2<SourceTrackSelector> {

    private final uh.a_2<String> sourceId;
    private final uh.a_2<ThumbnailComponent> thumbnailComponent;

    public SessionFactory(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
    }

    public static SourceTrackSelector newInstance(String sourceId, ThumbnailComponent thumbnailComponent) {
        return new SourceTrackSelector(sourceId, thumbnailComponent);
    }

    public static SessionFactory create(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent) {
        return new SessionFactory(sourceId, thumbnailComponent);
    }

    @Override
    public SourceTrackSelector get() {
        return newInstance(sourceId.get(), thumbnailComponent.get());
    }
}
