package com.bitmovin.player.api.source

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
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
         * That factory is bound to the media engine; in a build without it this throws
         * IllegalStateException.
         */
        @JvmStatic
        fun P(sourceConfig: SourceConfig): Source {
            val factory = try {
                Class.forName("com.bitmovin.player.core.playback.SourceFactoryKtKt")
                    .getMethod("createSource", SourceConfig::class.java)
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException("The player core is not part of this build", e)
            }
            return try {
                factory.invoke(null, sourceConfig) as Source
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw e.cause ?: e
            }
        }
    }
}
