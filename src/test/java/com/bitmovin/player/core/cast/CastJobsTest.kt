package com.bitmovin.player.core.cast

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.casting.BitmovinCastManager
import com.bitmovin.player.core.events.MainEventEmitter
import com.google.android.gms.cast.framework.CastContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Casting as the player's cast bridge sees it, with a device that the test connects through the Cast stand-in. */
@RunWith(RobolectricTestRunner::class)
class CastJobsTest {
    @Test
    fun castingStartsOnlyOnceADeviceIsConnected() {
        val context: Context = RuntimeEnvironment.getApplication()
        val handler = Handler(Looper.getMainLooper())
        val events = mutableListOf<Event>()
        val emitter = MainEventEmitter(handler).apply { on(PlayerEvent.CastStart::class) { events += it } }
        BitmovinCastManager.getInstance().updateContext(context)
        val bridge = CastManagerBridge(handler, emitter)

        bridge.initCastAsync()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false, false), listOf(bridge.isCastSupported, bridge.isCastAvailable, bridge.isCastConnected))

        val sessions = CastContext.getSharedInstance(context).sessionManager
        sessions.connectDeviceForTest("Living room")
        try {
            assertEquals(listOf(true, true), listOf(bridge.isCastAvailable, bridge.isCastConnected))
            bridge.notifyCastStart()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(1, events.size)
        } finally {
            sessions.endCurrentSession(true)
        }
        assertEquals(false, bridge.isCastConnected)
    }
}
