package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event

/**
 * Where player components send the public events they raise.
 */
interface EventEmitter2 {
    fun <E : Event> emit(event: E)
}
