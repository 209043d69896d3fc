/*
 * Holds one source's services for as long as the session lives. The source graph's objects come in
 * through the constructor. The ones the session hands out are exposed as MediaSessionController
 * overrides, and the rest stay private until release. release is the one place that stops the
 * private ones. It calls dispose on each of the sixteen Disposable values and on the optional cast
 * sink, and it calls release on the thumbnail service, the date range translator and the DRM
 * service.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.buffer.BufferLevelProvider
import com.bitmovin.player.core.cast.CastPlaybackSink
import com.bitmovin.player.core.daterange.DateRangeMetadataTranslator
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.drm2.DrmService
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.loading.ExoSourceHolder
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.metadata.MediaStream
import com.bitmovin.player.core.quality2.TextTrackListener
import com.bitmovin.player.core.source.DataSourceFactory
import com.bitmovin.player.core.thumbnail3.AppSession
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory

/**
 * The session of one source (the graph's source manager): it holds the source's state store and
 * the services the source graph makes for it, hands them to the source as a
 * [MediaSessionController], and stops them all on [release]. Services the source only keeps alive
 * are held as [Disposable]. Written from its callers (`SourceManagerFactory`, the source graph).
 */
internal class SourceManager(
    exoPlayer: PlayerEngine,
    override val store: ThumbnailComponent,
    private val castPlaybackSink: CastPlaybackSink?,
    private val durationProcessor: Disposable,
    private val sourceController: Disposable,
    private val thumbnailService: AppSession,
    override val thumbnailTrack: TimelineController<MediaStream>?,
    override val mediaTracks: DataSourceFactory,
    private val availableVideoQualityProcessor: Disposable,
    private val dashEventStreamMetadataTranslator: Disposable,
    private val scteMetadataTranslator: Disposable,
    private val dateRangeMetadataTranslator: DateRangeMetadataTranslator,
    private val sourceTimelineListener: Disposable,
    private val drmService: DrmService,
    override val timeline: ExoSourceHolder,
    compositeLoaderFactory: CompositeSequenceableLoaderFactory,
    override val bufferLevelProvider: BufferLevelProvider,
    private val downloadQualityEmitter: Disposable,
    override val trackSelector: TextTrackListener,
    private val sourceTrackObserver: Disposable,
    private val selectedVideoQualityProcessor: Disposable,
    private val availableSubtitleTrackProcessor: Disposable,
    private val selectedSubtitleTrackProcessor: Disposable,
    private val forcedSubtitleTrackProcessor: Disposable,
    override val analytics: TrackIdMapper,
    private val availableAudioProcessor: Disposable,
    private val selectedAudioProcessor: Disposable,
    private val preferredAudioProcessor: Disposable,
    private val audioQualityProcessor: Disposable,
    override val metadataStore: SourceEventListener,
) : MediaSessionController {

    // Returns the same AppSession that release stops, so a caller still holding it after release
    // has a released service.
    override val thumbnailProvider: AppSession get() = thumbnailService

    // Makes twenty calls in a fixed order and catches nothing, so a throw from one skips every
    // call after it. The overridden values, such as store, timeline, bufferLevelProvider and
    // metadataStore, are handed out and are not stopped here.
    override fun release() {
        // The cast sink is the only nullable service that release touches; when there is no sink,
        // the null-checked call skips it.
        castPlaybackSink?.dispose()
        durationProcessor.dispose()
        sourceController.dispose()
        // Three services are stopped with release instead of dispose, because their types are not
        // taken as Disposable: this one, the date range translator and the DRM service.
        thumbnailService.release()
        availableVideoQualityProcessor.dispose()
        dashEventStreamMetadataTranslator.dispose()
        scteMetadataTranslator.dispose()
        dateRangeMetadataTranslator.release()
        sourceTimelineListener.dispose()
        drmService.release()
        downloadQualityEmitter.dispose()
        sourceTrackObserver.dispose()
        selectedVideoQualityProcessor.dispose()
        availableSubtitleTrackProcessor.dispose()
        selectedSubtitleTrackProcessor.dispose()
        forcedSubtitleTrackProcessor.dispose()
        availableAudioProcessor.dispose()
        selectedAudioProcessor.dispose()
        preferredAudioProcessor.dispose()
        audioQualityProcessor.dispose()
    }
}
