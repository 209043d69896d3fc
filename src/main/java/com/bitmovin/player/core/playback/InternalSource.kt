/*
 * Extends the public Source with the handles the player core uses internally. These are an event
 * bus and stores keyed by the source, plus lifecycle calls. For example, MetadataEventRelay emits
 * parsed metadata through eventBus and resolves the per-source store by id.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.events.ListenerRegistry
import com.bitmovin.player.core.loading.ExoSourceHolder
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.metadata.MediaStream
import com.bitmovin.player.core.source.DataSourceFactory

internal interface InternalSource : Source {

    /**
     * Listeners registered here receive events for this source only, such as MetadataParsed from
     * the relay.
     */
    val eventBus: ListenerRegistry

    val metadataStore: SourceEventListener

    val thumbnailTrack: TimelineController<MediaStream>?

    val analytics: TrackIdMapper

    /**
     * Key used to resolve this source's SourceStore.
     */
    val id: String

    val isLive: Boolean

    val timeline: ExoSourceHolder

    val mediaTracks: DataSourceFactory

    fun setSourceConfig(mediaSessionController: MediaSessionController)

    /**
     * Unbinds this source from its media session controller.
     */
    fun detach()

    fun unload()

    /**
     * Nullable, so callers must handle the case where no level is available.
     */
    fun getBufferLevel(bufferType: BufferType, mediaType: MediaType): BufferLevel?
}
