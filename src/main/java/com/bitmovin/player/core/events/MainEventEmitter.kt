/*
 * Emits player events by passing each one to the inherited dispatch on the main handler.
 */
package com.bitmovin.player.core.events

import android.os.Handler
import com.bitmovin.player.api.event.Event

internal open class MainEventEmitter(
    mainHandler: Handler
) : EventDispatcher<Event, PrivateEvent>(mainHandler), EventEmitter2 {

    override fun <E : Event> emit(event: E) {
        dispatch(event)
    }
}
