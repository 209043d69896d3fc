/*
 * Turns cast session callbacks into store updates and public player events. Each handled callback
 * first dispatches the new connection state to the store and then emits the matching event.
 * Handlers that read a device name pass null when the session has no castDevice.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.CastPayload
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.SetAction
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.volume.CastConnectionState
import com.google.android.gms.cast.framework.CastSession

internal class CastSessionListener2(
    private val store: CastSessionStore,
    private val eventEmitter: EventEmitter2,
    private val castEventEmitter: CastEventBus
) : CastSessionListener() {

    /**
     * Connecting sets the store before CastWaitingForDevice is emitted, so event listeners already
     * see Connecting when they read the store.
     */
    override fun onSessionConnecting(castSession: CastSession) {
        store.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Connecting))
        eventEmitter.emit(PlayerEvent.CastWaitingForDevice(CastPayload(0.0, castSession.castDevice?.friendlyName)))
    }

    /**
     * The sessionId argument is not used, so the empty id passed by dispatchSessionState has no
     * effect here.
     */
    override fun onSessionConnected(castSession: CastSession, sessionId: String) {
        store.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Connected))
        eventEmitter.emit(PlayerEvent.CastStarted(castSession.castDevice?.friendlyName))
    }

    override fun onSessionEnded(castSession: CastSession, error: Int) {
        // As on connecting: the store says Disconnected before CastStopped hands playback back.
        store.dispatch(SetAction.SetRemoteConnection(CastConnectionState.Disconnected))
        eventEmitter.emit(PlayerEvent.CastStopped())
    }
}
