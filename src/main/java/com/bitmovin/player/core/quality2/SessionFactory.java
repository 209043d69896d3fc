/*
 * Dagger factory that returns a new SourceTrackSelector on each get, built from the source id and
 * ThumbnailComponent that its two providers supply at that call.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.di.ThumbnailComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<SourceTrackSelector> {

    private final Provider<String> sourceId;
    private final Provider<ThumbnailComponent> thumbnailComponent;

    public SessionFactory(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
    }

    public static SourceTrackSelector newInstance(String sourceId, ThumbnailComponent thumbnailComponent) {
        // Both values are passed unchanged; as in ManifestFactory, the component itself is handed
        // over, not a value read from it.
        return new SourceTrackSelector(sourceId, thumbnailComponent);
    }

    public static SessionFactory create(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent) {
        return new SessionFactory(sourceId, thumbnailComponent);
    }

    @Override
    public SourceTrackSelector get() {
        // sourceId is resolved before thumbnailComponent.
        return newInstance(sourceId.get(), thumbnailComponent.get());
    }
}
