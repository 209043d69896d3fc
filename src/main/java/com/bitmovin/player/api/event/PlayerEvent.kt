package com.bitmovin.player.api.event

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdBreak
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.api.event.data.SeekPosition
import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source

/**
 * Events of the player itself (as opposed to those of one source).
 */
sealed class PlayerEvent : Event() {
    /** Playback was asked to start, at [time] seconds. */
    data class Play(val time: Double) : PlayerEvent()

    /** The player has a source loaded and can be controlled. */
    class Active : PlayerEvent()

    /** The player has no source loaded any more. */
    class Inactive : PlayerEvent()

    /** The player was destroyed. */
    class Destroy : PlayerEvent()

    /** Enough is loaded to start playback. */
    class Ready : PlayerEvent()

    /** Playback is running, at [time] seconds. */
    data class Playing(val time: Double) : PlayerEvent()

    /** The playhead moved to [time] seconds. */
    data class TimeChanged(val time: Double) : PlayerEvent()

    class PlaybackFinished : PlayerEvent()

    /** Playback stopped because the buffer ran empty. */
    class StallStarted : PlayerEvent()

    class StallEnded : PlayerEvent()

    class Seeked : PlayerEvent()

    /** A time shift in a live stream from [position] to [target] seconds started. */
    data class TimeShift(val position: Double, val target: Double) : PlayerEvent()

    class TimeShifted : PlayerEvent()

    class Muted : PlayerEvent()

    class Unmuted : PlayerEvent()

    /** The first frame of the video was drawn. */
    class RenderFirstFrame : PlayerEvent()

    /** [droppedFrames] frames were dropped within [elapsedTime] seconds. */
    data class DroppedVideoFrames(val droppedFrames: Int, val elapsedTime: Double) : PlayerEvent()

    /** Casting to a receiver ended. */
    class CastStopped : PlayerEvent()

    /**
     * An ad started: which client plays it, where a click leads, its index in the break, its
     * [duration] and [timeOffset] (seconds), its scheduled [position] and when it can be skipped.
     */
    data class AdStarted(
        val clientType: AdSourceType?,
        val clickThroughUrl: String?,
        val indexInQueue: Int,
        val duration: Double,
        val timeOffset: Double,
        val position: String?,
        val skipOffset: Double,
        val ad: Ad?,
    ) : PlayerEvent()

    /** The ad item [adItem] failed with [code] and [message]; [adConfig] is what it was scheduled with. */
    data class AdError(val adItem: AdItem?, val code: Int, val message: String?, val adConfig: AdConfig?) : PlayerEvent()

    /** Loading the ad manifest for [adConfig] started. */
    data class AdManifestLoad(val adConfig: AdConfig, val adBreak: AdBreak?) : PlayerEvent()

    /** The ad manifest for [adConfig] was loaded in [downloadTime] milliseconds. */
    data class AdManifestLoaded(val adConfig: AdConfig, val adBreak: AdBreak?, val downloadTime: Long) : PlayerEvent()

    /** Playback moved on from source [from] to source [to] of the playlist. */
    data class PlaylistTransition(val from: Source, val to: Source) : PlayerEvent()

    /** An impression was reported. */
    data class Impression(val data: ImpressionData) : PlayerEvent()

    data class AudioPlaybackQualityChanged(
        val sourceQuality: AudioQuality?,
        val targetQuality: AudioQuality?,
    ) : PlayerEvent()

    data class VideoPlaybackQualityChanged(
        val sourceQuality: VideoQuality?,
        val targetQuality: VideoQuality?,
    ) : PlayerEvent()

    class CastAvailable : PlayerEvent()

    /** The ad [ad] finished playing. */
    data class AdFinished(val ad: Ad?) : PlayerEvent()

    /** The viewer skipped the ad [ad]. */
    data class AdSkipped(val ad: Ad?) : PlayerEvent()

    /** The ad break [adBreak] started. */
    data class AdBreakStarted(val adBreak: AdBreak?) : PlayerEvent()

    /** The ad break [adBreak] finished. */
    data class AdBreakFinished(val adBreak: AdBreak?) : PlayerEvent()

    /** The viewer clicked the current ad; [clickThroughUrl] is where it leads, if anywhere. */
    data class AdClicked(val clickThroughUrl: String?) : PlayerEvent()

    /** The current ad became linear (it replaces the content) or non-linear. */
    data class AdLinearityChanged(val isLinear: Boolean) : PlayerEvent()

    /** Ads were scheduled; [numberOfAds] is how many have been so far. */
    data class AdScheduled(val numberOfAds: Int) : PlayerEvent()

    /** Playback of the current ad reached [quartile]. */
    data class AdQuartile(val quartile: com.bitmovin.player.api.advertising.AdQuartile) : PlayerEvent()

    /** Metadata of the format [type] is due at the current playback time. */
    data class Metadata(val metadata: com.bitmovin.player.api.metadata.Metadata, val type: String) : PlayerEvent()

    /** The subtitle cue [cue] came on screen. */
    data class CueEnter(val cue: Cue) : PlayerEvent()

    /** The subtitle cue [cue] left the screen. */
    data class CueExit(val cue: Cue) : PlayerEvent()

    /** Casting to the receiver [deviceName] started. */
    data class CastStarted(val deviceName: String?) : PlayerEvent()

    /** The cast receiver reported a new playback time. */
    class CastTimeUpdated : PlayerEvent()

    /** The player waits for the cast receiver to connect. */
    data class CastWaitingForDevice(val castPayload: CastPayload) : PlayerEvent()

    class CastStart : PlayerEvent()

    class CastPlaying : PlayerEvent()

    class CastPlaybackFinished : PlayerEvent()

    class FullscreenEnabled : PlayerEvent()

    class FullscreenDisabled : PlayerEvent()

    class FullscreenEnter : PlayerEvent()

    class FullscreenExit : PlayerEvent()

    class PictureInPictureEnter : PlayerEvent()

    class PictureInPictureExit : PlayerEvent()

    data class PictureInPictureAvailabilityChanged(val isPictureInPictureAvailable: Boolean) : PlayerEvent()

    /** A time shift went beyond the live window. */
    class DvrWindowExceeded : PlayerEvent()

    /** [source] was added to the playlist at [index]. */
    data class SourceAdded(val source: Source, val index: Int) : PlayerEvent()

    /** [source] was removed from the playlist; it stood at [index]. */
    data class SourceRemoved(val source: Source, val index: Int) : PlayerEvent()

    /** A seek from [from] to [to] started. */
    data class Seek(val from: SeekPosition, val to: SeekPosition) : PlayerEvent()

    data class ScalingModeChanged(val from: ScalingMode, val to: ScalingMode) : PlayerEvent()

    /** The video's size changed; [aspectRatio] is width over height. */
    data class VideoSizeChanged(val width: Int, val height: Int, val aspectRatio: Float) : PlayerEvent()

    /** VR playback switched to or from stereo. */
    data class VrStereoChanged(val isStereo: Boolean) : PlayerEvent()

    /** The VR viewing direction is changing. */
    class VrViewingDirectionChange : PlayerEvent()

    /** The VR viewing direction changed. */
    class VrViewingDirectionChanged : PlayerEvent()

    /** Playback was paused at [time] seconds. */
    data class Paused(val time: Double) : PlayerEvent()

    /** The pause came from a cast session; always emitted together with [Paused]. */
    class CastPaused : PlayerEvent()

    /** The licence call was answered as granted. */
    data class LicenseValidated(val data: LicenseData) : PlayerEvent()

    class Error(
        override val code: PlayerErrorCode,
        override val message: String,
    ) : PlayerEvent(), ErrorEvent {
        private var extra: Any? = null

        /** What else is known about the error; not part of the serialized form. */
        override val data: Any? get() = extra

        constructor(code: PlayerErrorCode, message: String, data: Any?) : this(code, message) {
            extra = data
        }
    }

    /** Something the player did that is worth knowing, told in [message]. */
    data class Info(val message: String) : PlayerEvent()

    data class Warning(
        val code: PlayerWarningCode,
        val message: String,
    ) : PlayerEvent()
}
