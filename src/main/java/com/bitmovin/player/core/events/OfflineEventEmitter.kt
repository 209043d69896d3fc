/*
 * Emits offline events through the inherited dispatch, whose dispatcher is given a null handler
 * rather than a main one.
 */
package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.OfflineEvent

internal open class OfflineEventEmitter protected constructor() :
    EventDispatcher<OfflineEvent, PrivateEvent>(null), OfflineEventDispatcher {

    override fun <E : OfflineEvent> emit(event: E) {
        dispatch(event)
    }
}
