/*
 * Defines every event a single source can emit as a subclass of the sealed SourceEvent, so a
 * `when` over them can be exhaustive. All subclasses except Unloaded and Error are data classes,
 * so their equality, hashing and copying come from their constructor fields. Change events carry
 * both sides: a source and target value, or the old and new full lists. Error also implements
 * ErrorEvent and keeps its extra data in a private field rather than in its constructor
 * properties.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source

/**
 * Events of one source.
 */
sealed class SourceEvent : Event() {
    /** Loading of [source] started. */
    data class Load(val source: Source) : SourceEvent()

    /** [source] is loaded. */
    data class Loaded(val source: Source) : SourceEvent()

    /**
     * Unloaded has no fields and is not a data class, so two instances are never equal.
     */
    class Unloaded : SourceEvent()

    /**
     * A download of the kind [downloadType] from [url] ended after [downloadTime] seconds, with
     * the HTTP status, the size in bytes and whether it succeeded.
     */
    data class DownloadFinished(
        val downloadType: HttpRequestType,
        val url: String,
        val lastRedirectLocation: String?,
        val downloadTime: Double,
        val httpStatus: Int,
        val size: Long,
        val isSuccess: Boolean,
    ) : SourceEvent()

    /** Metadata of the format [type] was found in the content. */
    data class MetadataParsed(val metadata: Metadata, val type: String) : SourceEvent()

    /** DRM data was found in the content. */
    data class DrmDataParsed(val data: DrmData) : SourceEvent()

    /** The duration changed from [from] to [to] seconds. */
    data class DurationChanged(val from: Double, val to: Double) : SourceEvent()

    /** An audio track became available at [time] seconds. */
    data class AudioAdded(val track: AudioTrack, val time: Double) : SourceEvent()

    /**
     * Mirrors AudioAdded, giving the removed track and the time in seconds.
     */
    data class AudioRemoved(val track: AudioTrack, val time: Double) : SourceEvent()

    /**
     * Either side may be null, so a change from or to no audio track can be expressed.
     */
    data class AudioChanged(val sourceAudio: AudioTrack?, val targetAudio: AudioTrack?) : SourceEvent()

    data class AudioTrackAdded(val track: AudioTrack) : SourceEvent()

    data class AudioTrackRemoved(val track: AudioTrack) : SourceEvent()

    data class AudioTrackChanged(val sourceAudio: AudioTrack?, val targetAudio: AudioTrack?) : SourceEvent()

    /**
     * Carries both complete lists, so a listener can diff them rather than track single add and
     * remove events.
     */
    data class AudioTracksChanged(
        val oldAudioTracks: List<AudioTrack>,
        val newAudioTracks: List<AudioTrack>,
    ) : SourceEvent()

    data class AudioQualityAdded(val audioQuality: AudioQuality) : SourceEvent()

    data class AudioQualityRemoved(val audioQuality: AudioQuality) : SourceEvent()

    data class AudioQualityChanged(val sourceQuality: AudioQuality?, val targetQuality: AudioQuality?) : SourceEvent()

    /**
     * The download quality may differ from the quality in AudioQualityChanged; either side may be
     * null.
     */
    data class AudioDownloadQualityChanged(
        val sourceQuality: AudioQuality?,
        val targetQuality: AudioQuality?,
    ) : SourceEvent()

    data class AudioQualitiesChanged(
        val oldAudioQualities: List<AudioQuality>,
        val newAudioQualities: List<AudioQuality>,
    ) : SourceEvent()

    data class VideoQualityAdded(val videoQuality: VideoQuality) : SourceEvent()

    data class VideoQualityRemoved(val videoQuality: VideoQuality) : SourceEvent()

    /**
     * Unlike VideoDownloadQualityChanged, both qualities here are non-null.
     */
    data class VideoQualityChanged(val sourceQuality: VideoQuality, val targetQuality: VideoQuality) : SourceEvent()

    data class VideoDownloadQualityChanged(
        val sourceQuality: VideoQuality?,
        val targetQuality: VideoQuality?,
    ) : SourceEvent()

    data class VideoQualitiesChanged(
        val oldVideoQualities: List<VideoQuality>,
        val newVideoQualities: List<VideoQuality>,
    ) : SourceEvent()

    data class SubtitleAdded(val subtitle: SubtitleTrack) : SourceEvent()

    data class SubtitleRemoved(val subtitle: SubtitleTrack) : SourceEvent()

    /**
     * Either side may be null, so switching subtitles off or on from none fits this event.
     */
    data class SubtitleChanged(val sourceSubtitle: SubtitleTrack?, val targetSubtitle: SubtitleTrack?) : SourceEvent()

    data class SubtitleTrackAdded(val subtitle: SubtitleTrack) : SourceEvent()

    data class SubtitleTrackRemoved(val subtitle: SubtitleTrack) : SourceEvent()

    data class SubtitleTrackChanged(
        val sourceSubtitle: SubtitleTrack?,
        val targetSubtitle: SubtitleTrack?,
    ) : SourceEvent()

    /**
     * Like the other list events, holds the old and new lists in full.
     */
    data class SubtitleTracksChanged(
        val oldSubtitleTracks: List<SubtitleTrack>,
        val newSubtitleTracks: List<SubtitleTrack>,
    ) : SourceEvent()

    /**
     * Error is a plain class, so equality is by identity, and data is not a constructor property.
     */
    class Error(
        override val code: SourceErrorCode,
        override val message: String,
    ) : SourceEvent(), ErrorEvent {
        // Only the secondary constructor writes extra; once the object is built it cannot be
        // changed from outside.
        private var extra: Any? = null

        /** What else is known about the error; not part of the serialized form. */
        override val data: Any? get() = extra

        // The primary constructor runs first, then data is stored. For example, Error(code, "msg",
        // cause) gives data == cause, while Error(code, "msg") gives null.
        constructor(code: SourceErrorCode, message: String, data: Any?) : this(code, message) {
            extra = data
        }
    }

    /**
     * Being a data class, two warnings with the same code and message are equal.
     */
    data class Warning(
        val code: SourceWarningCode,
        val message: String,
    ) : SourceEvent()

    /** An informational [message] about the source. */
    data class Info(val message: String) : SourceEvent()
}
