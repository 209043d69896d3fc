/*
 * Keeps the adaptive load control in step with buffer settings held in the session store. Each
 * sync method first copies the current store value into the load control and then launches a
 * collector in this instance's own scope that applies every later emission. Constructing the
 * object starts all of these collectors, and dispose stops them together by cancelling that scope.
 * Preloading is enabled once, on the first active playback state, and auto-buffering is switched
 * on at the end of init.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.exoplayer.AdaptiveLoadControl
import com.bitmovin.player.core.seek.isActive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

internal class BufferSettingsProcessor(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val loadControl: AdaptiveLoadControl,
): Disposable {

    /**
     * Created per instance, so cancelling it in dispose affects only the collectors launched
     * below.
     */
    private val scope: CoroutineScope = scopeProvider.createScope()

    init {
        enablePreloadingOnFirstPlay()
        syncPreloadingStatusWithExoPlayer()
        syncTargetBufferLevelWithExoPlayer()
        syncStartAndRestartThresholdWithExoPlayer()

        // This runs after the collectors are launched, but the forward target collector turns
        // auto-buffering off again whenever it receives a value.
        loadControl.setAutoBufferEnabled(true)
    }

    private fun enablePreloadingOnFirstPlay() {
        scope.launch {
            // take(1) completes the flow after the first active state, so EnablePreloading is
            // dispatched only once and this coroutine then ends.
            store.player.playbackState.asStateFlow()
                .filter { it.isActive }
                .take(1)
                .collect {
                    store.dispatch(PlaybackAction.EnablePreloading)
                }
        }
    }

    private fun syncPreloadingStatusWithExoPlayer() {
        // The value is set synchronously so the load control is configured before the launched
        // collector runs.
        loadControl.setEnabled(store.player.preloading.value)

        scope.launch {
            store.player.preloading.asStateFlow().collect {
                loadControl.setEnabled(it)
            }
        }
    }

    private fun syncStartAndRestartThresholdWithExoPlayer() {
        // Start threshold maps to the playback buffer and restart threshold to rebuffer seconds;
        // both are seeded from the current store values before collecting.
        loadControl.playbackBufferSeconds = store.playerState.startupThreshold.value
        loadControl.setRebufferBufferSeconds(store.playerState.restartThreshold.value)

        // The two thresholds are collected in separate coroutines, so a change to one never waits
        // on the other.
        scope.launch {
            store.playerState.startupThreshold.asStateFlow().collect {
                loadControl.playbackBufferSeconds = it
            }
        }
        scope.launch {
            store.playerState.restartThreshold.asStateFlow().collect {
                loadControl.setRebufferBufferSeconds(it)
            }
        }
    }

    private fun syncTargetBufferLevelWithExoPlayer() {
        // The forward target sets both the min and the max buffer, so they always hold the same
        // value; the backward target is the back buffer.
        loadControl.minBufferSeconds = store.playerState.forwardTargetBufferLevel.value
        loadControl.setMaxBufferSeconds(store.playerState.forwardTargetBufferLevel.value)
        loadControl.setBackBufferSeconds(store.playerState.backwardTargetBufferLevel.value)

        // Any change of the target buffer disables auto-buffering.
        scope.launch {
            store.playerState.forwardTargetBufferLevel.asStateFlow().collect {
                // Min and max are updated together from each emission to keep them equal.
                loadControl.minBufferSeconds = it
                loadControl.setMaxBufferSeconds(it)
                loadControl.setAutoBufferEnabled(false)
            }
        }

        scope.launch {
            store.playerState.backwardTargetBufferLevel.asStateFlow().collect {
                loadControl.setBackBufferSeconds(it)
            }
        }
    }

    /**
     * Cancelling the scope ends all collectors, and the load control keeps the last values it was
     * given.
     */
    override fun dispose() {
        scope.cancel()
    }
}
