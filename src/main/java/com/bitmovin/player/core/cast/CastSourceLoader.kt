package com.bitmovin.player.core.cast

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.ads.toInternalSources
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.gms.cast.framework.CastContext

/**
 * Casts the current sources to the attached/connected cast device.
 */
internal class CastSourceLoader(
    private val playerConfig: PlayerConfig,
    private val dependencyCreator: PlayerModule,
    private val sourceProvider: SourceProvider,
    private val castContext: CastContext,
    private val castMediaLoader: CastMediaLoader,
    private val castSourcesMapper: CastRemoteController,
) {

    /**
     * Calculates configuration of startIndex and startTime, if not provided, based on current input [PlaylistConfig]
     * and calls for media load on Cast framework.
     * @param playlistConfig Source we are going to load
     * @param autoplay playback mode, should we start playback when cast session is initiated
     * @param startIndex Index of source we want to have selected once playback starts. This is required when having
     * playlist of multiple sources.
     * @param startTime Time this specific source is going to start from
     */
    fun load(
        playlistConfig: PlaylistConfig,
        playbackSpeed: Double,
        autoplay: Boolean? = null,
        startIndex: Int? = null,
        startTime: Double? = null,
        forceStart: Boolean = false,
    ) {
        val activeSource = sourceProvider.getActiveSourceOrNull()
        // With no cast session the load is silently dropped.
        val castSession = CastClientProvider.getSession(castContext) ?: return

        val playlist = playlistConfig.toInternalSources()

        val remoteControlConfig = playerConfig.remoteControlConfig

        // An explicit autoplay value wins; otherwise the player's autoplay setting applies.
        val shouldStartPlayback = autoplay ?: playerConfig.playbackConfig.isAutoplayEnabled
        // indexOf returns -1 when the active source is null or absent from the list, and the value
        // is clamped to the first item, e.g. -1 becomes 0.
        val indexOfSource = startIndex ?: playlistConfig.sources.indexOf<Source?>(activeSource).coerceAtLeast(0)
        // An explicit start time wins over the active source's configured start time; both may be
        // null, leaving the start to the receiver.
        val forcedStartTime = startTime ?: activeSource?.sourceConfig?.options?.getStartTime()

        // forceStart is passed through as forceLoad for the media queue.
        castMediaLoader.loadMediaQueue(
            session = castSession,
            sources = playlist,
            remoteControlConfig = remoteControlConfig,
            autoplay = shouldStartPlayback,
            playbackRate = playbackSpeed,
            startIndex = indexOfSource,
            startTime = forcedStartTime,
            forceLoad = forceStart,
        )
    }
}
