package com.bitmovin.player.api.source

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.playback.createSource
import kotlin.reflect.KClass

/**
 * One piece of media a player can load.
 */
interface Source {
    val sourceConfig: SourceConfig

    val loadingState: LoadingState

    /** The duration in seconds, -1.0 while unknown. */
    val duration: Double

    val isActiveSource: Boolean

    val isAttached: Boolean

    val audioTrack: AudioTrack?

    val audioTracks: List<AudioTrack>

    val audioQuality: AudioQuality?

    val audioQualities: List<AudioQuality>

    val videoQuality: VideoQuality?

    val videoQualities: List<VideoQuality>

    val subtitleTrack: SubtitleTrack?

    val subtitleTracks: List<SubtitleTrack>

    fun getThumbnail(time: Double): Thumbnail?

    fun <E : SourceEvent> on(eventClass: KClass<E>, action: (E) -> Unit)

    /** Calls the action for the next event of the given class only. */
    fun <E : SourceEvent> next(eventClass: KClass<E>, action: (E) -> Unit)

    fun <E : SourceEvent> off(action: (E) -> Unit)

    fun setAudioTrack(trackId: String)

    fun setAudioQuality(qualityId: String)

    fun setVideoQuality(qualityId: String)

    fun setSubtitleTrack(trackId: String?)

    companion object {
        /**
         * Creates a source through the core's source factory (core/playback/SourceFactoryKt.kt).
         */
        @JvmStatic
        fun P(sourceConfig: SourceConfig): Source = createSource(sourceConfig)
    }
}
