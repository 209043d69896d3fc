/*
 * Wraps an offline event emitter so that subscribing with next or on, and unsubscribing with off,
 * reach the dispatcher only while the manager is not released.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.core.events.OfflineEventEmitter
import kotlin.reflect.KClass

/**
 * Offline content manager that forwards event subscriptions to its dispatcher unless it was released.
 */
internal class DefaultOfflineContentManager(internal val dispatcher: OfflineEventEmitter) : OfflineContentManager {
    /**
     * Once this is true, every subscription call returns silently without touching the dispatcher,
     * so callers get no error and no subscription.
     */
    private var released: Boolean = false

    override fun <E : OfflineEvent> next(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        if (released) {
            return
        }

        dispatcher.next(eventClass, action)
    }

    override fun <E : OfflineEvent> on(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        if (released) {
            return
        }

        dispatcher.on(eventClass, action)
    }

    override fun <E : OfflineEvent> off(action: (E) -> Unit) {
        if (released) {
            return
        }

        dispatcher.off(action)
    }
}
