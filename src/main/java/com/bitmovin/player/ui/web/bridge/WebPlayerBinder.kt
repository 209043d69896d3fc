package com.bitmovin.player.ui.web.bridge

import android.view.View
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal class WebPlayerBinder(
    player: Player?,
    private val view: View?,
) {
    /**
     * Stores the initial passed value of [player] and any value set
     * during the call of [setPlayer].
     */
    private var player: Player? = player

    init {
        // The view starts out visible and stays so until a frame renders or time advances.
        view?.setVisible()
        setPlayer(player)
    }

    private fun subscribeListeners(player: Player) {
        player.a0(SourceEvent.Load::class, ::onSourceLoad)
        player.a0(PlayerEvent.RenderFirstFrame::class, ::onRenderFirstFrame)
        player.a0(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    // Removes the listeners added in subscribeListeners from the given player.
    private fun attachListeners(player: Player) {
        // Removal is by function reference, so it must use the same bound references that were
        // registered in subscribeListeners.
        player.D(::onSourceLoad)
        player.D(::onRenderFirstFrame)
        player.D(::onTimeChanged)
    }

    fun setPlayer(newPlayer: Player?) {
        // The old player's listeners are removed before the new player gets them, so events are
        // never handled from two players at once. Passing the same player again removes the
        // listeners and then adds them back.
        player?.let {
            attachListeners(it)
        }

        newPlayer?.let {
            subscribeListeners(it)
        }
        player = newPlayer
    }

    private fun onTimeChanged(changed: PlayerEvent.TimeChanged) =
        view?.setInvisible()

    private fun onRenderFirstFrame(frame: PlayerEvent.RenderFirstFrame) {
        // A null player or a null style config does not count as disabled, so the view is hidden
        // only when ux is explicitly false.
        val isUiDisabled = player?.k()?.styleConfig?.ux == false
        if (isUiDisabled) {
            view?.setInvisible()
        }
    }

    private fun onSourceLoad(load: SourceEvent.Load) =
        view?.setVisible()
}
