package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.volume.Volume
import com.google.android.gms.cast.framework.CastContext
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The remote side of the local volume controller: hands the store's remote volume to the current
 * cast session and tells mute changes as the local side does. Written from its callers
 * (`CastSessionFactory` makes it, the player disposes it).
 */
internal class RemoteVolumeProcessor(
    scopeProvider: ScopeProvider,
    private val store: CastSessionStore,
    private val eventEmitter: EventEmitter2,
    private val castContext: CastContext,
) : Disposable {

    private var volume: Volume? = null

    private val scope = scopeProvider.createScope()

    init {
        store.state.remoteVolume.flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    private fun processVolumeChange(newVolume: Volume) {
        val session = castContext.sessionManager.currentCastSession
        if (newVolume.muted) {
            session?.setMute(true)
            if (volume?.muted == false) {
                eventEmitter.emit(PlayerEvent.Muted())
            }
        } else {
            session?.setMute(false)
            session?.setVolume(newVolume.value / 100.0)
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
