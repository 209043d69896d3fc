/*
 * Mirrors the session's volume state onto the ad player adapter. Collection of the volume state
 * flow starts in init, in a scope from the provider. Each value it delivers sets the volume level
 * and then mutes or unmutes the adapter. dispose cancels that scope, which ends the collection.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.volume.Volume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class VolumeSynchronizer(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val advertisingService: PlayerAdapter,
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createScope()

    init {
        store.playerState
            .volume
            .getStateFlow()
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(volume: Volume) {
        if (volume.muted) {
            advertisingService.setVolume(volume.value)
            advertisingService.mute()
        } else {
            advertisingService.setVolume(volume.value)
            advertisingService.unmute()
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
