/*
 * Emits cast-related events by handing each one to the inherited dispatch, which is built with the
 * given main handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.event.PrivateCastEvent

internal class CastEventEmitter(
    mainHandler: Handler
) : EventDispatcher<Event, PrivateCastEvent>(mainHandler), CastEventBus {

    override fun <E : Event> emit(event: E) {
        dispatch(event)
    }
}
