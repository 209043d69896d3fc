/*
 * Turns a playlist config into ExoPlayer media sources, configures the track selector for them and
 * hands them to the engine. loadPlaylist fixes the order: every media source is built first, so a
 * bad source throws a SourceErrorException before the selector is touched. Next the selector's
 * role maps, metadata listener and audio role flags are reset, per-source roles are registered,
 * and multiple adaptive selections may be switched on. Last the sources go to the engine, where a
 * failure becomes a PlayerErrorException. Both error paths log through PlayerLogger before
 * throwing.
 */
package com.bitmovin.player.core.playback

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.playlist.PlaylistConfig
import com.bitmovin.player.api.vr.VrContentType
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.ads.toInternalSources
import com.bitmovin.player.core.errors.DeficiencyMessages
import com.bitmovin.player.core.errors2.PlayerException
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.selection.TrackOverrider
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.source.MediaSource

internal class PlaylistSourceLoader(
    private val eventEmitter: EventEmitter2,
    private val context: Context,
    private val playerConfig: PlayerConfig,
    private val sourceProvider: SourceProvider,
    private val trackSelector: EmsgTrackSelector,
    private val trackSelectorParameterConfigurator: TrackOverrider,
    private val exoPlayer: PlayerEngine,
) {
    /**
     * Builds the source from its mediaTracks and timeline; any exception is printed, logged and
     * converted by throwSourceError, so this returns only on success.
     */
    private fun createMediaSource(source: InternalSource): MediaSource {
        try {
            val mediaItem = source.mediaTracks
            val timeline = source.timeline

            return mediaItem.create(timeline)
        } catch (e: Exception) {
            print(e)
            PlayerLogger.logger.error("could not create media source", e)
            throwSourceError(source, e)
        }
    }

    /**
     * An empty per-source role list falls back to the player's default roles, for example no audio
     * roles on the source means defaultAudioRoles is used; audio roles go to addRoleOverride and
     * text roles to addRole, keyed by source id.
     */
    private fun updateTrackLists(source: InternalSource) {
        val audioRoles = source.sourceConfig.audioRoles.ifEmpty { null } ?: playerConfig.sourceOptions.defaultAudioRoles
        val textRoles = source.sourceConfig.textRoles.ifEmpty { playerConfig.sourceOptions.defaultTextRoles }

        trackSelector.addRoleOverride(source.id, audioRoles)
        trackSelector.addRole(source.id, textRoles)
    }

    /**
     * Installs fresh empty role maps, dropping roles registered by any earlier load, so it must
     * run before updateTrackLists.
     */
    private fun configureTrackSelector() {
        trackSelector.setManifestTransformer(trackSelectorParameterConfigurator)
        trackSelector.setRoleMapOverride(mutableMapOf())
        trackSelector.setRoleMap(mutableMapOf())
        // On a track reported for a source id, a warning is sent to that source's metadataStore;
        // if no source matches the id, nothing is reported.
        trackSelector.setMetadataListener { sourceId, track ->
            val sourceEventListener = sourceProvider.findSource(sourceId)?.metadataStore

            sourceEventListener?.onWarning(
                SourceEvent.Warning(
                    SourceWarningCode.UnsupportedCodecOrFormat,
                    "Track not supported for automatic adaptive selection: $track",
                ),
            )
        }
        // Builds on the selector's current parameters, so earlier settings stay and only the
        // preferred audio role flags are replaced.
        val parametersBuilder = trackSelector.buildUponParameters()
        parametersBuilder.setPreferredAudioRoleFlags(playerConfig.playbackConfig.roleConfig)
        trackSelector.setParameters(parametersBuilder)
    }

    /**
     * Checks all sources known to the provider, not only the playlist being loaded; for example
     * one VR source among ten leaves the setting unchanged. It only ever turns the option on and
     * never turns it off.
     */
    private fun updateAdaptiveSelection(sources: List<InternalSource>) {
        val containsVrSource = sources.any {
            it.sourceConfig.vrConfig.contentType != VrContentType.None
        }

        // Adaptive selection is only switched on when no source carries VR content
        if (!containsVrSource && EnvironmentUtil.getBuildSdkInt() >= 21 && playerConfig.sourceOptions.isAdaptiveSelection) {
            val parametersBuilder = trackSelector.buildUponParameters().setAllowMultipleAdaptiveSelections(true)
            trackSelector.setParameters(parametersBuilder)
        }
    }

    /**
     * UnsupportedDrmException maps to DrmUnsupported and any other exception to General; the
     * message is built from that code and e.toString(), and the return type Nothing means callers
     * never continue past it.
     */
    private fun throwSourceError(source: InternalSource, e: Exception): Nothing {
        val exceptionInfo = if (e is UnsupportedDrmException) {
            SourceErrorCode.DrmUnsupported
        } else {
            SourceErrorCode.General
        }
        val message = DeficiencyMessages.getMessage(
            context,
            exceptionInfo,
            e.toString(),
        )
        throw PlayerException.SourceErrorException(
            source.id,
            SourceEvent.Error(exceptionInfo, message, e),
        )
    }

    /**
     * Always uses the General player error code, whatever the exception type.
     */
    private fun throwPlayerError(e: Exception): Nothing {
        val exceptionInfo = PlayerErrorCode.General
        val message = DeficiencyMessages.getMessage(
            context,
            exceptionInfo,
            e.toString(),
        )
        throw PlayerException.PlayerErrorException(
            PlayerEvent.Error(
                exceptionInfo,
                message,
                e,
            ),
        )
    }

    fun loadPlaylist(playlistConfig: PlaylistConfig) {
        // Every source is converted here before any selector change, so the first failing source
        // aborts the whole load.
        val mediaSources = playlistConfig.toInternalSources().map { createMediaSource(it) }

        configureTrackSelector()
        for (source in playlistConfig.toInternalSources()) {
            updateTrackLists(source)
        }

        updateAdaptiveSelection(sourceProvider.getAllSources())

        try {
            // The flag is the inverse of preloadAllSources: preloadAllSources true passes false,
            // and false passes true.
            exoPlayer.setSubtitleTracks(mediaSources, !playlistConfig.options.preloadAllSources)
        } catch (e: Exception) {
            PlayerLogger.logger.error("could not prepare video source", e)

            throwPlayerError(e)
        }
    }
}
