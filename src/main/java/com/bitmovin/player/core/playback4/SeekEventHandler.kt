package com.bitmovin.player.core.playback4

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.errors.emitNoActiveSessionWarning
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.InternalSource

/**
 * A [Playlist] that does not perform seeks; every seek request results in a warning.
 *
 * @property eventEmitter Emitter used to report the rejected seek.
 */
internal class SeekEventHandler(
    private val eventEmitter: EventEmitter2,
) : Playlist {

    @Suppress("UNUSED_PRIVATE_PROPERTY")
    private val sources = emptyList<InternalSource>()

    /**
     * Every seek is rejected with a warning and the source and time are ignored.
     */
    override fun seek(source: Source, time: Double) {
        eventEmitter.emitNoActiveSessionWarning("seek")
    }
}
