/*
 * Listens for cue updates from the playback engine and republishes them as cue enter and exit
 * events. Each update is treated as the full set of visible cues: every previously active cue is
 * exited, then each new cue is converted, stamped with the current playback time and entered.
 * Disposing detaches the listener, and the flag makes any late callback a no-op.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.PlayerListenerAdapter
import com.google.android.exoplayer2.text.Cue as CueData
import com.google.android.exoplayer2.text.CueGroup as CuesEvent

internal class CueDispatcher(
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlayerEngine,
) : SubtitleDefaults,
    SubtitleTrackController {
    private var disposed = false
    private val activeCues = mutableListOf<Cue>()

    private val cueListener = object : PlayerListenerAdapter() {
        override fun onCues(event: CuesEvent) {
            updateCues(event.cues)
        }
    }

    init {
        exoPlayer.addPlayerListener(cueListener)
    }

    private fun updateCues(cues: List<CueData>?) {
        if (disposed) {
            return
        }

        // Clearing first means a null or empty update still emits CueExit for everything shown
        // before.
        removeAllCues()
        if (cues == null) {
            return
        }

        val playbackTimeline = store.playbackState.playbackTime.value
        cues.forEach { cue ->
            val cueToAdd = CueConverter.toCue(cue, playbackTimeline)
            addCue(cueToAdd)
        }
    }

    private fun removeAllCues() {
        // Each removeCue call drops the head element, so the loop ends after exactly one CueExit
        // per active cue.
        while (activeCues.size > 0) {
            removeCue(activeCues[0])
        }
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(cueListener)
        disposed = true
    }

    fun addCue(cue: Cue) {
        activeCues.add(cue)
        eventEmitter.emit(PlayerEvent.CueEnter(cue))
    }

    fun removeCue(cue: Cue) {
        activeCues.remove(cue)
        eventEmitter.emit(PlayerEvent.CueExit(cue))
    }
}
