/*
 * Supplies seek-preview thumbnails for one source, from a side-loaded WebVTT track, from HLS image
 * media playlists, or from the window manifest through DashThumbnailLoader. After the source's
 * initial load, a configured track with a url is loaded and from then on timeline changes are
 * ignored. Otherwise each timeline change is checked for a new HLS manifest, and its image stream
 * tags are parsed and loaded. Loaded tracks go into the ThumbnailTrackStore, which getThumbnail
 * reads unless a manifest lookup answers first. All loads run in the service's own scope, which
 * release cancels.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.di.onInitialLoad
import com.bitmovin.player.core.dash.UtcUrlResolver
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.exoplayer.getPeriodIndexForPosition
import com.bitmovin.player.core.exoplayer.getWindowManifest
import com.bitmovin.player.core.media2.DisplaySizeSource
import com.bitmovin.player.core.media2.HeaderProvider
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.scheduling.WebVttThumbnailTrackParser
import com.bitmovin.player.core.thumbnail.ImageMediaPlaylistParser
import com.bitmovin.player.core.thumbnail.ImageStreamResult
import com.bitmovin.player.core.thumbnail.parseImageStreamTag
import com.bitmovin.player.core.thumbnail4.DashThumbnailLoader
import com.bitmovin.player.core.thumbnail4.ThumbnailResult
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

private val logger = LoggerFactory.getLogger(DefaultThumbnailService::class.java)

// True when image stream thumbnails of this window must not be loaded.
private fun checkImageStreamEnabled(
    window: Timeline.Window,
    config: TweaksConfig
): Boolean {
    return window.isLive && !config.enableImageMediaPlaylistThumbnailParsingForLive
}

internal class DefaultThumbnailService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val sourceProvider: SourceProvider,
    private val playerConfig: PlayerConfig,
    private val exoPlayer: PlayerEngine,
    private val deviceInformationProvider: DisplaySizeSource,
    private val deficiencyService: SourceEventListener,
    private val thumbnailTimelineStore: ThumbnailTrackStore,
    private val webVttThumbnailTrackParser: WebVttThumbnailTrackParser,
    private val impThumbnailParser: ImageMediaPlaylistParser,
    private val dashThumbnailTranslator: DashThumbnailLoader,
    private val hlsManifestParser: HeaderProvider,
    private val dashBaseUrlRetrievalStrategy: UtcUrlResolver,
) : AppSession {

    /**
     * This scope owns every launched load, including loadJob, so cancelling it in release stops
     * them all.
     */
    private val scope = scopeProvider.createScope()
    /**
     * Holds the latest parse job so that a newer load can cancel it before the store is cleared.
     */
    private var loadJob: Job? = null
    /**
     * Holds the last HLS manifest seen for this source's window. It is compared by equality so
     * that repeated timeline events with the same manifest do not parse it again.
     */
    private var hlsManifest: HlsManifest? = null
    /**
     * Set once a side-loaded track with a url is loaded; after that handleTimeline returns at once
     * and getThumbnail skips the manifest lookup.
     */
    private var hasThumbnailTrack: Boolean = false

    private val timelineListener = object : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            handleTimeline(timeline)
        }
    }

    init {
        // selectThumbnailTrack runs first so that a side-loaded track sets hasThumbnailTrack
        // before handleTimeline runs, and the manifest path is skipped.
        store.sourceState.onInitialLoad(scope) {
            selectThumbnailTrack()
            handleTimeline(exoPlayer.timeline)
        }

        // The listener is registered right away; handleTimeline itself returns early while the
        // source is unloaded.
        exoPlayer.addPlayerListener(timelineListener)
    }

    private fun loadThumbnails(loadResult: PlaylistLoadResult) {
        // The old job is cancelled and the store cleared first because addTracks appends; without
        // this, tracks from an earlier playlist would mix with the new ones.
        loadJob?.cancel()
        thumbnailTimelineStore.clear()

        loadJob = scope.launch {
            val thumbnailTracks = when (loadResult) {
                is PlaylistLoadResult.WebVtt -> webVttThumbnailTrackParser.parse(loadResult)
                is PlaylistLoadResult.ImageMediaPlaylist -> impThumbnailParser.parse(loadResult)
            }

            thumbnailTimelineStore.addTracks(thumbnailTracks)
        }
    }

    private fun handleTimeline(timeline: Timeline) {
        if (hasThumbnailTrack || isSourceUnloaded()) {
            return
        }

        val window = timeline.findWindow(sourceId)
        val manifest = window?.manifest as? HlsManifest

        // If the manifest matches the last one (or both are null), nothing has changed, so
        // returning avoids a second parse and store reset.
        if (hlsManifest == manifest) return

        // The manifest is stored before the live check, so a live window with parsing disabled is
        // not looked at again until its manifest changes.
        hlsManifest = manifest

        if (window != null && checkImageStreamEnabled(window, playerConfig.tweaksConfig)) {
            return
        }

        if (hlsManifest != null) {
            maybeLoadImp(hlsManifest!!)
        }
    }

    private fun maybeLoadImp(manifest: HlsManifest) {
        scope.launch {
            val imageStreamPlaylists = manifest
                .multivariantPlaylist.tags
                .filter { it.contains("#EXT-X-IMAGE-STREAM-INF") }
                .mapNotNull {
                    when (val result = hlsManifestParser.parseImageStreamTag(it)) {
                        is ImageStreamResult.Success -> result.playlist
                        is ImageStreamResult.Failure -> {
                            deficiencyService.onWarning(result.warning)
                            null
                        }
                    }
                }

            val baseUri = manifest.multivariantPlaylist.baseUri

            // This still goes through loadThumbnails when the list is empty, which clears the
            // store.
            loadThumbnails(PlaylistLoadResult.ImageMediaPlaylist(baseUri, imageStreamPlaylists))
        }
    }

    private fun isSourceUnloaded(): Boolean = store.sourceState.loadingState.value == LoadingState.Unloaded

    private fun selectThumbnailTrack() {
        // If the source config has no thumbnail track, hasThumbnailTrack stays false and the
        // manifest-based paths are used.
        val track = sourceProvider.getSource(sourceId).sourceConfig.thumbnailTrack ?: return

        // A track without a url only emits a warning; hasThumbnailTrack stays false, so the
        // manifest paths stay in use.
        if (track.url == null) {
            eventEmitter.emit(SourceEvent.Warning(SourceWarningCode.ThumbnailLoadingFailed, "Thumbnail track was provided without an url."))
            logger.debug("Thumbnail track was provided without an url.")
        } else {
            loadThumbnails(PlaylistLoadResult.WebVtt(track.url))
            hasThumbnailTrack = true
        }
    }

    override fun release() {
        // The listener is removed first so that no timeline event can start a load once the scope
        // is cancelled.
        exoPlayer.removePlayerListener(timelineListener)
        scope.cancel()
        thumbnailTimelineStore.clear()
    }

    override fun getThumbnail(time: Double): Thumbnail? {
        val displaySize = deviceInformationProvider.displaySize

        // Without a side-loaded track, any manifest on this source's window goes to the DASH
        // loader on every call, and a time that falls in no period gives null.
        if (!hasThumbnailTrack) {
            val timeline = exoPlayer.timeline
            val manifest = timeline.getWindowManifest(sourceId)
            if (manifest != null) {
                val periodIndex = timeline.getPeriodIndexForPosition(time, sourceId) ?: return null

                return when (val thumbnailResult = dashThumbnailTranslator.loadThumbnail(
                    time,
                    displaySize,
                    manifest,
                    periodIndex,
                    dashBaseUrlRetrievalStrategy::getUtcUrl,
                )) {
                    is ThumbnailResult.Success -> thumbnailResult.thumbnail
                    is ThumbnailResult.Failure -> {
                        // A failed lookup becomes a source warning and a null thumbnail, not an
                        // exception.
                        deficiencyService.onWarning(
                            SourceEvent.Warning(
                                SourceWarningCode.ThumbnailParsingFailed,
                                thumbnailResult.message,
                            ),
                        )
                        null
                    }
                }
            }
        }

        // This is reached only with a side-loaded track, or when the window has no manifest.
        return thumbnailTimelineStore.getThumbnail(time, displaySize)
    }
}
