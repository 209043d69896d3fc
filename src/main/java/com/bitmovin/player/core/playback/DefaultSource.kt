/*
 * Holds one source's id, config and event registry, and answers every state query by reading the
 * currently attached session, falling back to fixed defaults (Unloaded, -1.0, null, empty lists)
 * while detached. Attachment is a single nullable reference set by setSourceConfig and cleared by
 * detach or unload, and each getter reads it fresh, so results always follow the latest
 * attachment. While the remote connection reports casting, track getters read remote state, and
 * quality getters return cast placeholders or empty lists and emit a
 * FeatureContextuallyUnsupported warning. Setters check attachment first and emit an
 * IncorrectApiUsage warning instead of acting when detached, while accessors for session-owned
 * helpers throw.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.plugin.DefaultExtensionPoint
import com.bitmovin.player.base.internal.plugin.ExtensionPoint
import com.bitmovin.player.core.audio.castAudioQuality
import com.bitmovin.player.core.audioquality.toAudioQuality
import com.bitmovin.player.core.source.DataSourceFactory
import com.bitmovin.player.core.di.getActiveAudio
import com.bitmovin.player.core.di.getAudioQualities
import com.bitmovin.player.core.di.getAudioTracks
import com.bitmovin.player.core.di.getDuration
import com.bitmovin.player.core.di.getSubtitleTracks
import com.bitmovin.player.core.di.getVideoQualities
import com.bitmovin.player.core.events.ListenerRegistry
import com.bitmovin.player.core.loading.ExoSourceHolder
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.SourceExtensionPoint
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.playback2.isLive as isLiveWindow
import com.bitmovin.player.core.quality.castVideoQuality
import com.bitmovin.player.core.metadata.MediaStream
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.isCastActive
import kotlin.reflect.KClass

internal class DefaultSource(
    private val sourceId: String,
    private val config: SourceConfig,
    private val eventEmitter: ListenerRegistry,
) : InternalSource, ExtensionPoint by DefaultExtensionPoint(), SourceExtensionPoint {

    /**
     * The attached session, or null while detached; nothing else tracks attachment, so isAttached
     * and every fallback depend on this one field.
     */
    private var bundle: MediaSessionController? = null

    /**
     * True only when every link in the chain is present and isCastActive is true; a missing store,
     * state or connection value yields false, so detached sources read local state.
     */
    private val isCasting: Boolean
        get() = bundle?.store?.playerState?.remoteConnection?.value?.isCastActive == true
    /**
     * Stricter than isCasting: it needs the connection state to equal Connected exactly, and only
     * duration uses it.
     */
    private val isConnected: Boolean
        get() = bundle?.store?.playerState?.remoteConnection?.value == CastConnectionState.Connected

    override val id: String
        get() = sourceId

    override val eventBus: ListenerRegistry
        get() = eventEmitter

    override fun getEventEmitter(): InternalEventEmitter<SourceEvent> = eventEmitter

    override val loadingState: LoadingState
        get() = bundle?.store?.sourceState?.loadingState?.value ?: LoadingState.Unloaded

    /**
     * Remote duration is used only when connected and this source is the active one; for example,
     * a connected session playing another source still reports the local duration. A detached
     * source, or a null value from either branch, gives -1.0.
     */
    override val duration: Double
        get() = if (isConnected && isActiveSource) {
            bundle?.store?.sourceState?.remoteDuration?.value
        } else {
            bundle?.store?.sourceState?.getDuration()
        } ?: -1.0

    /**
     * A detached source yields null here, which never equals the id, so it is never active.
     */
    override val isActiveSource: Boolean
        get() = bundle?.store?.playbackState?.activeSourceId?.value == id

    override val isAttached: Boolean
        get() = bundle != null

    override val sourceConfig: SourceConfig
        get() = config

    /**
     * False when detached or when no window information has been published yet.
     */
    override val isLive: Boolean
        get() = bundle?.store?.sourceState?.windowInformation?.value?.isLiveWindow == true

    override val thumbnailTrack: TimelineController<MediaStream>? get() = bundle?.thumbnailTrack

    override val audioTrack: AudioTrack?
        get() {
            // The session is captured once into a local, so the remaining reads use the same
            // session even if the field changes meanwhile.
            val bundle = this.bundle ?: return null
            val casting = isCasting
            val sourceState = bundle.store.sourceState
            if (casting) {
                return sourceState.remoteSelectedAudioTrack.value
            }
            return sourceState.getActiveAudio()?.audioTrack
        }

    override val audioTracks: List<AudioTrack>
        get() = if (isCasting) {
            bundle?.store?.sourceState?.remoteAudioTracks?.value
        } else {
            bundle?.store?.sourceState?.getAudioTracks()
        } ?: emptyList()

    /**
     * Reading this getter while casting emits a warning event on every access, so polling it
     * floods listeners with warnings.
     */
    override val audioQuality: AudioQuality?
        get() = if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed audio qualities is not supported while casting")
            castAudioQuality
        } else {
            bundle?.store?.sourceState?.getActiveAudio()?.toAudioQuality()
        }

    override val audioQualities: List<AudioQuality>
        get() = if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed audio qualities is not supported while casting")
            emptyList()
        } else {
            bundle?.store?.sourceState?.getAudioQualities() ?: emptyList()
        }

    override val videoQuality: VideoQuality?
        get() = if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed video qualities is not supported while casting")
            castVideoQuality
        } else {
            bundle?.store?.sourceState?.selectedVideoQuality?.value
        }

    override val videoQualities: List<VideoQuality>
        get() = if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed video qualities is not supported while casting")
            emptyList()
        } else {
            bundle?.store?.sourceState?.getVideoQualities() ?: emptyList()
        }

    /**
     * Unlike the query getters, these helpers have no fallback: they throw IllegalStateException
     * through throwNotAttached when detached.
     */
    override val metadataStore: SourceEventListener get() = (bundle ?: throwNotAttached()).metadataStore

    override val timeline: ExoSourceHolder
        get() = (bundle ?: throwNotAttached()).timeline

    override val mediaTracks: DataSourceFactory get() = (bundle ?: throwNotAttached()).mediaTracks

    override val analytics: TrackIdMapper get() = (bundle ?: throwNotAttached()).analytics

    override val subtitleTrack: SubtitleTrack?
        get() {
            val bundle = this.bundle ?: return null
            val casting = isCasting
            val sourceState = bundle.store.sourceState
            if (casting) {
                return sourceState.remoteSelectedSubtitleTrack.value
            }
            val track = sourceState.selectedSubtitleTrack.value
            // A forced track is reported as no selection locally; remote selections are returned
            // without this filter.
            return if (track != null && !track.isForced) track else null
        }

    override val subtitleTracks: List<SubtitleTrack>
        get() = if (isCasting) {
            bundle?.store?.sourceState?.remoteSubtitleTracks?.value
        } else {
            // Forced tracks are left out of the local list only, matching how subtitleTrack hides
            // a forced selection.
            bundle?.store?.sourceState?.getSubtitleTracks()?.filter { !it.isForced }
        } ?: emptyList()

    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        // When detached, a BufferLevel built from only media and type is returned, with its other
        // fields at their constructor defaults.
        return bundle?.bufferLevelProvider?.getBufferLevel(type, media)
            ?: BufferLevel(media = media, type = type)
    }

    override fun getThumbnail(time: Double): Thumbnail? {
        return bundle?.thumbnailProvider?.getThumbnail(time)
    }

    /**
     * Listener registration goes straight to the event registry, so it works whether or not the
     * source is attached.
     */
    override fun <E : SourceEvent> off(action: (E) -> Unit) {
        eventBus.off(action)
    }

    override fun <E : SourceEvent> on(eventClass: KClass<E>, action: (E) -> Unit) {
        eventBus.on(eventClass, action)
    }

    override fun <E : SourceEvent> next(eventClass: KClass<E>, action: (E) -> Unit) {
        eventBus.next(eventClass, action)
    }

    override fun setAudioTrack(trackId: String) {
        // Each setter returns early with a warning when detached rather than throwing, so calls
        // made before attachment are dropped, not queued.
        if (!isAttached) {
            warnNotAttached("setAudioTrack")
            return
        }
        bundle?.trackSelector?.onTextTrackChanged(trackId)
    }

    override fun setAudioQuality(qualityId: String) {
        if (!isAttached) {
            warnNotAttached("setAudioQuality")
            return
        }
        // Quality setters also refuse while casting and emit the same warning text as the matching
        // getters.
        if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed audio qualities is not supported while casting")
            return
        }
        bundle?.trackSelector?.onTextTrackRemoved(qualityId)
    }

    override fun setVideoQuality(qualityId: String) {
        if (!isAttached) {
            warnNotAttached("setVideoQuality")
            return
        }
        if (isCasting) {
            warnContextuallyUnsupported("Selecting fixed video qualities is not supported while casting")
            return
        }
        bundle?.trackSelector?.onTextTrackSelected(qualityId)
    }

    override fun setSubtitleTrack(trackId: String?) {
        if (!isAttached) {
            warnNotAttached("setSubtitleTrack")
            return
        }
        // A null id is passed through unchanged.
        bundle?.trackSelector?.onTextTrackAdded(trackId)
    }

    override fun setSourceConfig(sourceBundle: MediaSessionController) {
        // Replaces any earlier session without detaching it first.
        bundle = sourceBundle
    }

    override fun detach() {
        bundle = null
    }

    /**
     * The registry has released the source's session before this runs; the source lets go of it.
     */
    override fun unload() {
        detach()
    }

    private fun warnNotAttached(method: String) {
        // The method name fills the %s, for example "Source is not attached, therefore
        // setAudioTrack has no effect".
        eventBus.emit(
            SourceEvent.Warning(
                SourceWarningCode.IncorrectApiUsage,
                "Source is not attached, therefore %s has no effect".format(method),
            ),
        )
    }

    private fun warnContextuallyUnsupported(message: String) {
        eventBus.emit(
            SourceEvent.Warning(
                SourceWarningCode.FeatureContextuallyUnsupported,
                message,
            ),
        )
    }
}
