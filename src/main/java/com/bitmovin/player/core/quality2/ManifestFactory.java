/*
 * Dagger factory that creates a new AudioTrackSelectionHandler on each get. It resolves the source
 * id, ThumbnailComponent and TrackIdMapper providers at that moment and passes the values straight
 * through newInstance.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.audio.TrackIdMapper;
import com.bitmovin.player.core.di.ThumbnailComponent;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ManifestFactory implements Factory<AudioTrackSelectionHandler> {

    private final Provider<String> sourceId;
    private final Provider<ThumbnailComponent> thumbnailComponent;
    private final Provider<TrackIdMapper> trackIdMapper;

    /**
     * Only stores the providers; nothing is resolved until get.
     */
    public ManifestFactory(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<TrackIdMapper> trackIdMapper){
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.trackIdMapper = trackIdMapper;
    }

    public static AudioTrackSelectionHandler newInstance(String sourceId, ThumbnailComponent thumbnailComponent, TrackIdMapper trackIdMapper) {
        // Unlike LabelFactory.newInstance, which passes only the result of getSourceState, this
        // hands the whole ThumbnailComponent to the handler and reads nothing from it here.
        return new AudioTrackSelectionHandler(sourceId, thumbnailComponent, trackIdMapper);
    }
    public static ManifestFactory create(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<TrackIdMapper> trackIdMapper) {
        return new ManifestFactory(sourceId, thumbnailComponent, trackIdMapper);
    }

    @Override
    public AudioTrackSelectionHandler get() {
        return newInstance(sourceId.get(), thumbnailComponent.get(), trackIdMapper.get());
    }
}
