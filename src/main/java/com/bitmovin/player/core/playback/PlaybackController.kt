/*
 * Coordinates playback for a session by turning the public playback, seek, speed and time-shift
 * calls into calls on the player engine, the position listener and the time-shift service, and by
 * reporting engine callbacks as player events. Position seeks go through seekService, offset seeks
 * go through timeShiftService, and speed changes go through the engine's parameters. Speed depends
 * on two shared fields: currentPlaybackSpeed is used only while rate is zero. A DvrWindowExceeded
 * event sets a flag that either triggers an immediate time shift to offset 0.0 or waits for the
 * next play(). dispose() unregisters what init registered and marks the instance destroyed.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.SeekMode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.playlist.ReplayMode
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.playback2.PositionListener
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.cancel

internal class PlaybackController(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val exoPlayer: PlayerEngine,
    private val sourceProvider: SourceProvider,
    private val timeShiftService: TimeShiftProvider,
    private val seekService: PositionListener
) : PlaybackController2 {

    /**
     * Last accepted speed; setVolume reapplies it to the engine whenever rate goes back to 0.0.
     */
    private var currentPlaybackSpeed = 1.0f
    private var pendingSeek = false
    private var dvrExceeded = false
    private var droppedFrames = 0
    private var destroyed = false

    private val scope = scopeProvider.createScope()

    /**
     * Read fresh from the session store on every access rather than cached, so each check sees the
     * current state.
     */
    private val playbackState: PlaybackState
        get() = store.playbackState.playback.value

    /**
     * Zero means no override; any other value replaces currentPlaybackSpeed in the engine
     * parameters.
     */
    private var rate: Float = 0f

    private val renderFirstFrameListener = object : Player.Listener {
        override fun onRenderedFirstFrame() {
            eventEmitter.emit(PlayerEvent.RenderFirstFrame())
        }
    }

    private val videoListener = object : AnalyticsListener {
        override fun onVideoSizeChanged(
            eventTime: AnalyticsListener.EventTime,
            videoSize: VideoSize
        ) {
            // For example, width 1920, height 1080 and ratio 1.0 give about 1.78; a zero height
            // yields 1.0 instead of an infinite or NaN float.
            val pixelRatio =
                if (videoSize.height != 0) videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height else 1.0f
            eventEmitter.emit(
                PlayerEvent.VideoSizeChanged(
                    videoSize.width,
                    videoSize.height,
                    pixelRatio
                )
            )
        }

        override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, totalDroppedFrames: Int, totalElapsedMs: Long) {
            // The field keeps a running total across callbacks, while each event carries only this
            // callback's count.
            droppedFrames += totalDroppedFrames
            eventEmitter.emit(
                PlayerEvent.DroppedVideoFrames(
                    droppedFrames = totalDroppedFrames,
                    elapsedTime = totalElapsedMs.millisToSeconds()
                )
            )
        }
    }

    /**
     * The listeners are stored objects so dispose can remove the same references that are added
     * here.
     */
    init {
        eventEmitter.on(PlayerEvent.DvrWindowExceeded::class, ::onDvrWindowExceeded)
        resetState()
        exoPlayer.addPlayerListener(renderFirstFrameListener)
        exoPlayer.addAnalyticsListener(videoListener)
    }

    private fun onDvrWindowExceeded(it: PlayerEvent.DvrWindowExceeded) {
        // Events delivered after dispose are ignored.
        if (destroyed) return
        dvrExceeded = true
        // When playback is not active, the flag stays set and play() performs the return instead.
        if (playbackState.isActive) {
            returnToLive()
        }
    }

    override fun onSourceLoaded() {
        // LastSource starts from the last source in the list and every other mode from the first;
        // an empty list makes first() or last() throw.
        val internalSource = when (configService.playlistOptions.replayMode) {
            ReplayMode.LastSource -> sourceProvider.getAllSources().last()
            else -> sourceProvider.getAllSources().first()
        }
        // The initial seek to 0.0 is marked as not user-issued and runs before play is dispatched.
        seekInternal(internalSource, 0.0, false)
        store.dispatchPlay(eventEmitter)
    }

    override fun getPlaybackSpeed(): Float =
        this.currentPlaybackSpeed

    override fun dispose() {
        scope.cancel()
        eventEmitter.off(::onDvrWindowExceeded)

        exoPlayer.removePlayerListener(renderFirstFrameListener)
        exoPlayer.removeAnalyticsListener(videoListener)
        destroyed = true
    }

    override fun setSeekMode(seekMode: SeekMode?) {
        exoPlayer.setMediaItem(
            when (seekMode ?: SeekMode.Exact) {
                SeekMode.Exact -> SeekParameters.EXACT
                SeekMode.NextSync -> SeekParameters.NEXT_SYNC
                SeekMode.ClosestSync -> SeekParameters.CLOSEST_SYNC
                SeekMode.PreviousSync -> SeekParameters.PREVIOUS_SYNC
            }
        )
    }

    override fun isLive(): Boolean =
        exoPlayer.isReady

    override fun setPlaybackPosition(time: Double, issuedByUser: Boolean) {
        seekInternal(sourceProvider.getActiveSource(), time, issuedByUser)
    }

    override fun pause() {
        exoPlayer.setMuted(false)
    }

    override fun play() {
        exoPlayer.setMuted(true)

        if (dvrExceeded) {
            returnToLive()
        }
    }

    override fun attachSource(to: InternalSource, start: Double) {
        // A seek made after playback has finished is reported as not issued by the user; the same
        // rule applies in seek().
        seekInternal(
            internalSource = to,
            time = start,
            issuedByUser = playbackState != PlaybackState.Finished
        )
    }

    override fun seek(time: Double) {
        setPlaybackPosition(time, issuedByUser = playbackState != PlaybackState.Finished)
    }

    override fun setPlaybackSpeed(value: Float) {
        // Zero or negative values, such as 0 or -1, leave the stored speed unchanged.
        if (value <= 0.0f) {
            return
        }

        currentPlaybackSpeed = value
        // While an override rate is set, the new speed is only stored, and setVolume applies it
        // once rate returns to 0.0.
        if (rate != 0.0f) {
            return
        }
        exoPlayer.setTrackSelectionParameters(
            PlaybackParameters(currentPlaybackSpeed, exoPlayer.trackSelectionParameters.pitch)
        )
    }

    /**
     * Position seeks within a source go to seekService, while the offset overload below goes to
     * timeShiftService.
     */
    private fun seekInternal(internalSource: InternalSource, time: Double, issuedByUser: Boolean) {
        seekService.onPositionChanged(internalSource, time, issuedByUser)
    }

    override fun seekInternal(offset: Double, issuedByUser: Boolean) {
        timeShiftService.seek(offset, issuedByUser)
        // Any offset seek clears the pending DVR return, so play() will not shift again.
        dvrExceeded = false
    }

    override fun timeShift(offset: Double) {
        seekInternal(offset, true)
    }

    // A non-zero value takes precedence over the playback speed.
    override fun setVolume(volume: Float) {
        if (volume < 0.0f) {
            return
        }
        rate = volume
        // 0.0 restores the stored playback speed, so a sequence of setPlaybackSpeed(2.0),
        // setVolume(1.5) and setVolume(0.0) ends at 2.0.
        if (rate == 0.0f) {
            exoPlayer.setTrackSelectionParameters(
                PlaybackParameters(
                    getPlaybackSpeed(),
                    exoPlayer.trackSelectionParameters.pitch
                )
            )
        } else {
            exoPlayer.setTrackSelectionParameters(
                PlaybackParameters(
                    rate,
                    exoPlayer.trackSelectionParameters.pitch
                )
            )
        }
    }

    override fun getVideoQualityIndex(): Int {
        return droppedFrames
    }

    /**
     * Called from init so a new instance starts with no dropped frames and no pending DVR return.
     */
    private fun resetState() {
        droppedFrames = 0
        dvrExceeded = false
        pendingSeek = false
    }

    private fun returnToLive() {
        // timeShift routes through seekInternal as a user-issued offset of 0.0, which also clears
        // the flag.
        dvrExceeded = false
        timeShift(0.0)
    }
}
