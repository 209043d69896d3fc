package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.audio.TrackIdMapper;
import com.bitmovin.player.core.di.ThumbnailComponent;

/**
 * Produces a new AudioTrackSelectionHandler per get.
 */
public final class ManifestFactory implements kg.b_2<AudioTrackSelectionHandler> {

    private final uh.a_2<String> sourceId;
    private final uh.a_2<ThumbnailComponent> thumbnailComponent;
    private final uh.a_2<TrackIdMapper> trackIdMapper;

    public ManifestFactory(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<TrackIdMapper> trackIdMapper){
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.trackIdMapper = trackIdMapper;
    }

    public static AudioTrackSelectionHandler newInstance(String sourceId, ThumbnailComponent thumbnailComponent, TrackIdMapper trackIdMapper) {
        return new AudioTrackSelectionHandler(sourceId, thumbnailComponent, trackIdMapper);
    }
    public static ManifestFactory create(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<TrackIdMapper> trackIdMapper) {
        return new ManifestFactory(sourceId, thumbnailComponent, trackIdMapper);
    }

    @Override
    public AudioTrackSelectionHandler get() {
        // The TrackIdMapper is fetched at get time along with the source id and component.
        return newInstance(sourceId.get(), thumbnailComponent.get(), trackIdMapper.get());
    }
}
