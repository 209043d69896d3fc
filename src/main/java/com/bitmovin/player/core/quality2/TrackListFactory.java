package com.bitmovin.player.core.quality2;

import com.bitmovin.player.core.audio.AudioQualityMapper;
import com.bitmovin.player.core.di.ThumbnailComponent;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.quality.VideoQualityLister;
import com.bitmovin.player.core.selection.EmsgTrackSelector;
import com.bitmovin.player.core.subtitle2.SubtitleSourceFactory;

/**
 * Builds a new SourceTrackHandler per get; seven dependencies are resolved on each call.
 */
public final class TrackListFactory implements kg.b_2<SourceTrackHandler> {

    private final uh.a_2<String> sourceId;
    private final uh.a_2<ThumbnailComponent> thumbnailComponent;
    private final uh.a_2<VideoQualityLister> videoQualityLister;
    private final uh.a_2<SubtitleSourceFactory> subtitleSourceFactory;
    private final uh.a_2<AudioQualityMapper> audioQualityMapper;
    private final uh.a_2<EmsgTrackSelector> emsgTrackSelector;
    private final uh.a_2<PlayerEngine> playerEngine;

    public TrackListFactory(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<VideoQualityLister> videoQualityLister,
            uh.a_2<SubtitleSourceFactory> subtitleSourceFactory,
            uh.a_2<AudioQualityMapper> audioQualityMapper,
            uh.a_2<EmsgTrackSelector> emsgTrackSelector,
            uh.a_2<PlayerEngine> playerEngine
    ) {
        this.sourceId = sourceId;
        this.thumbnailComponent = thumbnailComponent;
        this.videoQualityLister = videoQualityLister;
        this.subtitleSourceFactory = subtitleSourceFactory;
        this.audioQualityMapper = audioQualityMapper;
        this.emsgTrackSelector = emsgTrackSelector;
        this.playerEngine = playerEngine;
    }

    /**
     * The argument order must match the SourceTrackHandler constructor.
     */
    public static SourceTrackHandler newInstance(String sourceId, ThumbnailComponent thumbnailComponent, VideoQualityLister videoQualityLister, SubtitleSourceFactory subtitleSourceFactory, AudioQualityMapper audioQualityMapper, EmsgTrackSelector emsgTrackSelector, PlayerEngine playerEngine) {
        return new SourceTrackHandler(sourceId, thumbnailComponent, videoQualityLister, subtitleSourceFactory, audioQualityMapper, emsgTrackSelector, playerEngine);
    }
    public static TrackListFactory create(
            uh.a_2<String> sourceId,
            uh.a_2<ThumbnailComponent> thumbnailComponent,
            uh.a_2<VideoQualityLister> videoQualityLister,
            uh.a_2<SubtitleSourceFactory> subtitleSourceFactory,
            uh.a_2<AudioQualityMapper> audioQualityMapper,
            uh.a_2<EmsgTrackSelector> emsgTrackSelector,
            uh.a_2<PlayerEngine> playerEngine) {
        return new TrackListFactory(sourceId, thumbnailComponent, videoQualityLister, subtitleSourceFactory, audioQualityMapper, emsgTrackSelector, playerEngine);
    }

    @Override
    public SourceTrackHandler get() {
        // Providers are read in declaration order, and each read may create a new object depending
        // on its scope.
        return newInstance(sourceId.get(), thumbnailComponent.get(), videoQualityLister.get(), subtitleSourceFactory.get(), audioQualityMapper.get(), emsgTrackSelector.get(), playerEngine.get());
    }
}
