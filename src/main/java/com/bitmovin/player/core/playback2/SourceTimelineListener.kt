/*
 * Watches the player engine for timeline changes and stores this source's window as timeline
 * state. Windows that are missing or still placeholders produce no dispatch. The listener
 * registers itself at construction, so dispose has to be called to unregister it.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.ComponentRegistry
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

internal class SourceTimelineListener(
    private val sourceId: String,
    private val store: ComponentRegistry,
    private val exoPlayer: PlayerEngine,
) : Disposable, Player.Listener {

    init {
        exoPlayer.addPlayerListener(this)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        val previousWindowInformation = store.getSourceStore(sourceId).windowInformation.value
        timeline.findWindow(sourceId)
            ?.takeIf { !it.isPlaceholder }
            ?.let { TimelineStates.createTimelineState(it) }
            ?.let { windowInformation ->
                val actualWindowInformation = previousWindowInformation?.let {
                    // When window information was already stored, its start time and default
                    // position are carried over onto the new state. Otherwise the new state is
                    // used as is.
                    windowInformation.withDefaultPosition(
                        it.startTime,
                        it.defaultPosition,
                    )
                } ?: windowInformation

                store.dispatch(SourceAction.WindowChanged(sourceId, actualWindowInformation))
            }
    }

    override fun dispose() {
        exoPlayer.removePlayerListener(this)
    }
}
