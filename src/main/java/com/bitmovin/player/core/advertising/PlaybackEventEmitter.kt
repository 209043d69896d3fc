/*
 * Turns ad playback callbacks into player events. Play always emits an event and sets a flag,
 * which a source change clears. Playing is emitted only while the flag is set, so a Playing that
 * arrives before the current source's Play is dropped. The duration passed to onTimeChanged is not
 * used.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.EventEmitter2

internal class PlaybackEventEmitter(
    private val eventEmitter: EventEmitter2,
) : AdPlaybackEventSender {

    private var playing = false

    override fun onTimeChanged(time: Double, duration: Double) {
        eventEmitter.emit(PlayerEvent.TimeChanged(time))
    }

    override fun onSourceChanged(sourceConfig: SourceConfig) {
        playing = false
    }

    override fun onPlay(position: Double) {
        eventEmitter.emit(PlayerEvent.Play(position))
        playing = true
    }

    override fun onPlaying(position: Double) {
        if (playing) {
            eventEmitter.emit(PlayerEvent.Playing(position))
        }
    }

    override fun onPaused(position: Double) {
        eventEmitter.emit(PlayerEvent.Paused(position))
    }
}
