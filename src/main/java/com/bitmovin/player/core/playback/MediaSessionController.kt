package com.bitmovin.player.core.playback

import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.buffer.BufferLevelProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.loading.ExoSourceHolder
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.metadata.MediaStream
import com.bitmovin.player.core.quality2.TextTrackListener
import com.bitmovin.player.core.source.DataSourceFactory
import com.bitmovin.player.core.thumbnail3.AppSession

/**
 * The session of one source inside a playlist: its state store and the services that load, track
 * and select its media. A source reads through it while it is attached.
 */
internal interface MediaSessionController {
    val store: ThumbnailComponent

    val thumbnailTrack: TimelineController<MediaStream>?

    val bufferLevelProvider: BufferLevelProvider

    val thumbnailProvider: AppSession

    val trackSelector: TextTrackListener

    val metadataStore: SourceEventListener

    val timeline: ExoSourceHolder

    val mediaTracks: DataSourceFactory

    val analytics: TrackIdMapper

    /** Stops the session's services; the source is detached from it. */
    fun release()
}
