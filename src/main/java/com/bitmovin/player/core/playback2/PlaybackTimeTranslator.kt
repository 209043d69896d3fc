/*
 * Publishes the current playback time into the session store about every 25 ms. It reads from the
 * local provider while the cast connection is Disconnected and from the remote provider while
 * Connected. A collector started at construction watches the connection state and, on either of
 * those two states, cancels both polling jobs before launching the one that fits. Any other state
 * leaves the running job untouched. reset pushes a single immediate sample from the matching
 * provider, and dispose cancels the scope, which stops the collector and whichever loop is
 * running.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class PlaybackTimeTranslator(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val localPlaybackTimeProvider: CurrentTimeProvider,
    private val remotePlaybackTimeProvider: CurrentTimeProvider?,
) : Resettable {

    private val scope = scopeProvider.createScope()
    /**
     * Each switch cancels both jobs before launching one, so after a Connected or Disconnected
     * change at most one loop dispatches times.
     */
    private var localUpdateJob: Job? = null
    private var remoteUpdateJob: Job? = null

    init {
        // Switch the time source between local and remote playback whenever the cast connection changes
        scope.launch {
            store.cast.connectionState.flow.collect { newConnectionState ->
                if (newConnectionState == CastConnectionState.Connected) {
                    localUpdateJob?.cancel()
                    remoteUpdateJob?.cancel()
                    remoteUpdateJob = scope.launch { continuouslyUpdateRemotePlaybackTime() }
                } else if (newConnectionState == CastConnectionState.Disconnected) {
                    remoteUpdateJob?.cancel()
                    localUpdateJob?.cancel()
                    localUpdateJob = scope.launch { continuouslyUpdateLocalPlaybackTime() }
                }
            }
        }
    }

    private suspend fun continuouslyUpdateLocalPlaybackTime() {
        // delay is cancellable and isActive is checked each turn, so cancelling the job ends the
        // loop at its next suspension or check.
        while (currentCoroutineContext().isActive) {
            val time = localPlaybackTimeProvider.currentTime
            store.dispatch(PlaybackAction.Time(time))
            delay(25L)
        }
    }

    private suspend fun continuouslyUpdateRemotePlaybackTime() {
        while (currentCoroutineContext().isActive) {
            // This loop is launched only from the Connected branch.
            val time = remotePlaybackTimeProvider!!.currentTime
            store.dispatch(PlaybackAction.Time(time))
            delay(25L)
        }
    }

    override fun reset() {
        // States other than Connected and Disconnected return early and dispatch nothing.
        val currentTime = when (store.cast.connectionState.value) {
            CastConnectionState.Connected -> {
                remotePlaybackTimeProvider!!.currentTime
            }
            CastConnectionState.Disconnected -> {
                localPlaybackTimeProvider.currentTime
            }
            else -> return
        }
        store.dispatch(PlaybackAction.Time(currentTime))
    }

    override fun dispose() {
        scope.cancel()
    }
}
