/*
 * Drives the connected remote Cast receiver: loading a source at an offset, live time shift,
 * playback speed and audio or subtitle track selection. Each public action is posted to the main
 * handler, where a companion function looks up the current session's RemoteMediaClient and returns
 * silently if there is no connected session. Whether playback is running or can time-shift comes
 * from the CastSessionController, which also receives every event subscription. The
 * CastRemoteController maps a Source to its queue index. Once dispose runs, the speed, track and
 * time-shift calls return early.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventListener2
import com.bitmovin.player.core.events.PrivateEventSubscriber
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.playback.TimeShiftUtil
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.MediaTrack
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import kotlin.reflect.KClass
import org.json.JSONObject

/**
 * Implementation of [CastPlayerApi] which operates on the currently connected remote player.
 */
internal class CastPlayer(
    private val castContext: CastContext,
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
    private val cafStateConverter: CastSessionController,
    private val castSourcesMapper: CastRemoteController,
) : CastPlayerApi, PrivateEventSubscriber<PrivateCastEvent> {

    /**
     * Used when the target source has no queue index. It emits a public CastSourceMappingFailed
     * warning and logs the same text.
     */
    private fun emitSeekWarning() {
        val seekWarning = "Seeking on the remote player is not possible, as the playlist state is inconsistent"

        eventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.CastSourceMappingFailed,
                message = seekWarning,
            ),
        )

        CastLogHolder.getLogger().debug(seekWarning)
    }

    /**
     * Set only by dispose and never cleared.
     */
    private var disposed = false

    /**
     * Initiates loading [Source] at the [startOffset] position in the media playlist.
     *
     * @param to The source to load.
     * @param startOffset The start offset in seconds to use when loading the source.
     *                    Negative values are treated as 0.
     */
    override fun loadSourceAt(to: Source, startOffset: Double) {
        // Negative offsets are clamped before conversion, so -2.5 s loads from 0 ms.
        val startOffsetMs = startOffset.coerceAtLeast(0.0).secondsToMillis()
        // The companion function decides between a queue jump to another item and a seek within
        // the current item.
        ThreadingUtil.runOnHandler(mainHandler) { seekRemoteToSource(this, to, startOffsetMs) }
    }

    override fun timeShift(seconds: Double) {
        if (disposed) {
            return
        }

        // Time shift is ignored while the remote player state does not allow it.
        if (!cafStateConverter.playerState.canTimeShift) {
            return
        }

        // Positive values are turned into an offset from the live edge by TimeShiftUtil. Zero and
        // negative values are already offsets from the live edge and pass through unchanged, so
        // -30 stays -30 and 0 means the live edge.
        val offsetToTarget = if (seconds > 0) TimeShiftUtil.getLiveEdgeOffsetTimeShift(seconds) else seconds

        ThreadingUtil.runOnHandler(mainHandler) { seekRemoteLive(this, offsetToTarget) }
    }

    override fun setPlaybackSpeed(playbackSpeed: Float) {
        if (disposed) {
            return
        }

        ThreadingUtil.runOnHandler(mainHandler) { setRemotePlaybackRate(this, playbackSpeed) }
    }

    override fun dispose() {
        // Clears the remote player state and the playlist aggregator, but leaves the session
        // controller's listeners attached.
        cafStateConverter.resetState()
        disposed = true
    }

    override fun setAudio(id: String?) {
        if (disposed) return
        postTrackUpdate(id, AudioTrackSelector)
    }

    override fun setSubtitle(id: String?) {
        if (disposed) return
        postTrackUpdate(id, SubtitleTrackSelector)
    }

    override fun <E : PrivateCastEvent> subscribe(eventListener: EventListener2<E>) {
        cafStateConverter.subscribe(eventListener)
    }

    override fun <E : PrivateCastEvent> subscribeTo(eventClass: KClass<E>, action: (E) -> Unit) {
        cafStateConverter.subscribeTo(eventClass, action)
    }

    override fun <E : PrivateCastEvent> subscribeToClass(eventClass: Class<E>, eventListener: EventListener2<E>) {
        cafStateConverter.subscribeToClass(eventClass, eventListener)
    }

    override fun <E : PrivateCastEvent> subscribeIf(action: (E) -> Unit) {
        cafStateConverter.subscribeIf(action)
    }

    /**
     * The selector chooses which track family (audio or subtitle) the new id replaces.
     */
    private fun postTrackUpdate(id: String?, trackSelector: (MediaStatus?) -> List<MediaTrack>) {
        ThreadingUtil.runOnHandler(mainHandler) { updateActiveTracks(this, trackSelector, id) }
    }

    /**
     * After a queue jump, restores the play or pause state captured before the jump. It does this
     * whatever the result status is, since handleResult never reads the result.
     */
    private class JumpResultCallback<R : Result>(
        private val resume: Boolean,
        private val client: RemoteMediaClient,
    ) : ResultCallback<R> {
        override fun onResult(result: R) {
            // Assumes every result is a MediaChannelResult; any other Result type would throw
            // ClassCastException here.
            handleResult(result as RemoteMediaClient.MediaChannelResult)
        }

        private fun handleResult(result: RemoteMediaClient.MediaChannelResult) {
            if (resume) {
                client.play()
            } else {
                client.pause()
            }
        }
    }

    /**
     * These functions take the player explicitly and run on the main handler. Each one acts only
     * on a session that is both present and connected.
     */
    private companion object {
        private fun seekRemoteToSource(player: CastPlayer, to: Source, offsetMs: Long) {
            val client = player.castContext.sessionManager.currentCastSession
                ?.takeIf { it.isConnected }
                ?.remoteMediaClient
                ?: return

            // The check compares references: if the target is already the active source, the code
            // seeks inside the current item instead of jumping the queue.
            if (player.sourceProvider.getActiveSourceOrNull() !== to) {
                val mappedIndex = player.castSourcesMapper.getSourceIndex(to)
                if (mappedIndex != null) {
                    // The playing state is captured before the jump so the callback can resume or
                    // pause afterwards.
                    val shouldResume = player.cafStateConverter.playerState.isPlaying
                    val itemCustomData = JSONObject()

                    client.queueJumpToItem(mappedIndex, offsetMs, itemCustomData)
                        .setResultCallback(JumpResultCallback(shouldResume, client))
                } else {
                    // A source with no mapped queue index cannot be jumped to, so a warning is
                    // emitted and nothing is sent to the receiver.
                    player.emitSeekWarning()
                }
            } else {
                client.seek(
                    MediaSeekOptions.Builder()
                        .setPosition(offsetMs)
                        .build(),
                )
            }
        }

        private fun seekRemoteLive(player: CastPlayer, offsetSeconds: Double) {
            val client = player.castContext.sessionManager.currentCastSession
                ?.takeIf { it.isConnected }
                ?.remoteMediaClient
                ?: return

            val seekableLiveRangeEnd = client.approximateLiveSeekableRangeEnd
            // The offset in milliseconds is added to the approximate end of the seekable live
            // range. For example, an end of 600000 ms with an offset of -30000 ms seeks to 570000
            // ms.
            val seekPosition = seekableLiveRangeEnd + offsetSeconds.secondsToMillis()

            client.seek(
                MediaSeekOptions.Builder()
                    .setPosition(seekPosition)
                    .setIsSeekToInfinite(offsetSeconds == 0.0)
                    .build(),
            )
        }

        private fun setRemotePlaybackRate(player: CastPlayer, playbackSpeed: Float) {
            val client = player.castContext.sessionManager.currentCastSession
                ?.takeIf { it.isConnected }
                ?.remoteMediaClient
                ?: return

            client.setPlaybackRate(playbackSpeed.toDouble())
        }

        private fun updateActiveTracks(
            player: CastPlayer,
            trackSelector: (MediaStatus?) -> List<MediaTrack>,
            selectedTrackId: String?,
        ) {
            val client = player.castContext.sessionManager.currentCastSession
                ?.takeIf { it.isConnected }
                ?.remoteMediaClient
                ?: return

            // These are the ids of every track in the chosen family; they are removed from the
            // active set below.
            val filteredTracks = trackSelector(client.mediaStatus)
                .map { it.id }

            // Active ids from other families are kept. A null media status yields an empty list,
            // so only the new id is sent.
            val updatedTracks = client.mediaStatus
                ?.activeTrackIds
                ?.filter { it !in filteredTracks }
                ?.toMutableList() ?: mutableListOf()

            // For example, active [1, 5] with audio track 5, selecting "7" gives [1, 7]. A null or
            // non-numeric id gives [1], which disables that family.
            selectedTrackId?.toLongOrNull()?.let { updatedTracks.add(it) }
            client.setActiveMediaTracks(updatedTracks.toLongArray())
        }
    }

    /**
     * The selectors are stateless objects, so one instance serves every call.
     */
    private object AudioTrackSelector : (MediaStatus?) -> List<MediaTrack> {
        override fun invoke(status: MediaStatus?): List<MediaTrack> = CastTrackUtils.getAudioTracks(status)
    }

    private object SubtitleTrackSelector : (MediaStatus?) -> List<MediaTrack> {
        override fun invoke(status: MediaStatus?): List<MediaTrack> = CastTrackUtils.getSubtitleTracks(status)
    }
}
