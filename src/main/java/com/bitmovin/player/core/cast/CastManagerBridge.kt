/*
 * Connects the player's cast-management and remote-control interfaces to the process-wide
 * BitmovinCastManager singleton. Status flags are read from it on every access and never cached.
 * Initialization and the cast-start event are posted to the main handler, and the short-named
 * overrides simply forward to the named members.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.events.EventEmitter2

internal class CastManagerBridge(
    private val mainHandler: Handler,
    private val eventEmitter: EventEmitter2,
) : CastManagerApi, CastRemoteControlApi {

    override val isCastSupported: Boolean
        get() = BitmovinCastManager.getInstance().isCastSupported

    override val isCastAvailable: Boolean
        get() = BitmovinCastManager.getInstance().isCastAvailable

    override val isCastConnected: Boolean
        get() = BitmovinCastManager.getInstance().isCasting

    override fun initCastAsync() {
        mainHandler.post {
            initCast()
        }
    }

    override fun notifyCastStart() {
        mainHandler.post {
            emitCastStartIfInitialized()
        }
    }

    private fun emitCastStartIfInitialized() {
        // The event is emitted only when initCast() returns true; initCast is called again here,
        // so this path does not rely on initCastAsync having run first.
        if (BitmovinCastManager.getInstance().initCast()) {
            eventEmitter.emit(PlayerEvent.CastStart())
        }
    }

    override fun u() = isCastAvailable

    override fun K() = isCastConnected

    override fun r() = notifyCastStart()

    override fun x() = BitmovinCastManager.getInstance().stopCasting()

    private fun initCast() {
        BitmovinCastManager.getInstance().initCast()
    }
}
