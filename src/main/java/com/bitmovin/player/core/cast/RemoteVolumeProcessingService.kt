/*
 * Mirrors volume and mute between the CastSessionStore and the active Cast session, in both
 * directions. When the store reports a Connected remote connection, a listener is attached to the
 * session and the session's volume and mute state are pulled into the store. Each later
 * remoteVolume value in the store is pushed to the session. Both flows run in a scope created at
 * construction, and dispose cancels that scope before removing the listener.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.SetAction
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.Volume
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class RemoteVolumeProcessingService(
    scopeProvider: ScopeProvider,
    private val store: CastSessionStore,
    private val eventEmitter: EventEmitter2,
    private val castContext: CastContext
) : Disposable {

    private val scope: CoroutineScope = scopeProvider.createScope()

    private var currentVolume: Volume? = null
    /**
     * Mute state last read from the session, so Muted/Unmuted events fire only on a change.
     */
    private var isMuted = false

    private val castListener = object : Cast.Listener() {}

    init {
        store.state
            .remoteConnection
            .flow
            .filter { it == CastConnectionState.Connected }
            .onEach {
                CastClientProvider.currentSession(castContext)?.addCastListener(castListener)

                // on connection, sync volume values from the remote session into the store
                syncFromSession()
            }
            .launchIn(scope)

        store.state
            .remoteVolume
            .flow
            .onEach(::processVolumeChange)
            .launchIn(scope)
    }

    override fun dispose() {
        scope.cancel()
        CastClientProvider.currentSession(castContext)?.removeCastListener(castListener)
    }

    private fun processVolumeChange(volume: Volume) {
        val session = CastClientProvider.currentSession(castContext) ?: return

        // Prevent unnecessary update callbacks since setting volume may trigger an update callback
        // on receiver side
        if (CastVolumeUtil.getVolumePercent(session) != volume.value) {
            // An IOException from the session is swallowed, so the device can keep its old volume
            // while the store holds the new one.
            try {
                // The store holds a percentage, so 50 becomes 0.5 on the session.
                session.volume = volume.value / 100.0
            } catch (e: IOException) {
                // ignore failed volume update on cast device
            }
        }

        // Prevent unnecessary update callbacks since setting mute may trigger an update callback on
        // receiver side
        if (session.isMute != volume.muted) {
            try {
                session.isMute = volume.muted
            } catch (e: IOException) {
                // ignore failed mute update on cast device
            }
        }

        currentVolume = volume
    }

    private fun syncMuteState(session: CastSession, volume: Volume) {
        val oldIsMuted = isMuted
        isMuted = session.isMute

        // When the store's mute flag disagrees with the session, an action chosen by the session's
        // mute state is dispatched to the store.
        if (volume.muted != session.isMute) {
            val setAction = if (session.isMute) {
                SetAction.DestroyAction
            } else {
                SetAction.ReleaseAction
            }
            store.dispatch(setAction)
        }

        // The event depends only on whether the session's mute state changed since the last read,
        // not on the store.
        if (isMuted != oldIsMuted) {
            val playerEvent = if (isMuted) PlayerEvent.Muted() else PlayerEvent.Unmuted()
            eventEmitter.emit(playerEvent)
        }
    }

    private fun syncVolumeToStore(session: CastSession, volume: Volume) {
        if (volume.value != CastVolumeUtil.getVolumePercent(session)) {
            // For example, with 40 in the store and 60 on the session, SetRemoteVolume(60) is
            // dispatched. No dispatch happens when they match.
            store.dispatch(SetAction.SetRemoteVolume(CastVolumeUtil.getVolumePercent(session)))
        }
    }

    /**
     * Synchronize the values specified from the [CastSession]
     */
    private fun syncFromSession() {
        val session = CastClientProvider.currentSession(castContext) ?: return
        val volume = store.state.remoteVolume.value

        // Volume is synced before mute. Both compare against the store value read once above, not
        // a value refreshed after the volume dispatch.
        syncVolumeToStore(session, volume)
        syncMuteState(session, volume)
    }
}
