/*
 * Applies the volume state from the cast session store to the engine whenever it changes, and
 * emits Muted or Unmuted when the muted flag flips. Updates are collected in a scope that dispose
 * cancels.
 */
package com.bitmovin.player.core.playback

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.volume.Volume
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeController(
    scopeProvider: ScopeProvider,
    private val store: CastSessionStore,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    /**
     * Null until the first update, so the first value never emits Muted or Unmuted, because both
     * checks compare against false or true.
     */
    private var volume: Volume? = null

    private val scope = scopeProvider.createScope()

    init {
        store.state.volume.flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(newVolume: Volume) {
        if (newVolume.muted) {
            // Muting sets the engine to 0 while the level stays in the store, so unmuting restores
            // it.
            exoPlayer.setVolume(0f)

            if (volume?.muted == false) {
                eventEmitter.emit(PlayerEvent.Muted())
            }
        } else {
            // Scales the 0 to 100 store value to the engine's 0 to 1 range: 50 becomes 0.5f.
            val volumeLevel = newVolume.value / 100f
            exoPlayer.setVolume(volumeLevel)

            if (volume?.muted == true) {
                eventEmitter.emit(PlayerEvent.Unmuted())
            }
        }
        volume = newVolume
    }

    override fun dispose() {
        scope.cancel()
    }
}
