/*
 * Dagger factory that produces a SourceTrackHandler from a source id, a ThumbnailComponent, a
 * VideoQualityLister, a SubtitleSourceFactory, an AudioQualityMapper, an EmsgTrackSelector and the
 * PlayerEngine. The constructor and create store the seven providers; get resolves them all on
 * every call and passes them through newInstance in one fixed order. No state is kept between
 * calls, so each handler gets whatever instances the bindings supply at that moment.
 */
package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.quality.VideoQualityLister;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import com.bitmovin.player.core.subtitle2.SubtitleSourceFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackListFactory implements Factory<SourceTrackHandler> {

    /**
     * Fields, constructor parameters, create parameters and newInstance arguments all use the same
     * order. A new dependency must be inserted at the same position in all four places.
     */
    private final Provider<String> sourceId;
    private final Provider<ThumbnailComponent> thumbnailComponent;
    private final Provider<VideoQualityLister> videoQualityLister;
    private final Provider<SubtitleSourceFactory> subtitleSourceFactory;
    private final Provider<AudioQualityMapper> audioQualityMapper;
    private final Provider<EmsgTrackSelector> emsgTrackSelector;
    private final Provider<PlayerEngine> playerEngine;

    public TrackListFactory(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<VideoQualityLister> videoQualityLister,
            Provider<SubtitleSourceFactory> subtitleSourceFactory,
            Provider<AudioQualityMapper> audioQualityMapper,
            Provider<EmsgTrackSelector> emsgTrackSelector,
            Provider<PlayerEngine> playerEngine
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.videoQualityLister = videoQualityLister;
        this.subtitleSourceFactory = subtitleSourceFactory;
        this.audioQualityMapper = audioQualityMapper;
        this.emsgTrackSelector = emsgTrackSelector;
        this.playerEngine = playerEngine;
    }

    public static SourceTrackHandler newInstance(String sourceId, ThumbnailComponent thumbnailComponent, VideoQualityLister videoQualityLister, SubtitleSourceFactory subtitleSourceFactory, AudioQualityMapper audioQualityMapper, EmsgTrackSelector emsgTrackSelector, PlayerEngine playerEngine) {
        // Positional forwarding: the handler constructor must accept these seven values in exactly
        // this sequence.
        return new SourceTrackHandler(sourceId, thumbnailComponent, videoQualityLister, subtitleSourceFactory, audioQualityMapper, emsgTrackSelector, playerEngine);
    }
    public static TrackListFactory create(
            Provider<String> sourceId,
            Provider<ThumbnailComponent> thumbnailComponent,
            Provider<VideoQualityLister> videoQualityLister,
            Provider<SubtitleSourceFactory> subtitleSourceFactory,
            Provider<AudioQualityMapper> audioQualityMapper,
            Provider<EmsgTrackSelector> emsgTrackSelector,
            Provider<PlayerEngine> playerEngine) {
        return new TrackListFactory(sourceId, thumbnailComponent, videoQualityLister, subtitleSourceFactory, audioQualityMapper, emsgTrackSelector, playerEngine);
    }

    @Override
    public SourceTrackHandler get() {
        // Resolution happens here, not at construction. A provider bound to a scoped object hands
        // back that same object, while an unscoped one builds a new one for each handler.
        return newInstance(sourceId.get(), thumbnailComponent.get(), videoQualityLister.get(), subtitleSourceFactory.get(), audioQualityMapper.get(), emsgTrackSelector.get(), playerEngine.get());
    }
}
