package com.bitmovin.player.api.offline

import com.bitmovin.player.api.event.OfflineEvent
import kotlin.reflect.KClass

/**
 * Manages the offline content of a source; the offline settings are shared by all managers.
 */
interface OfflineContentManager {
    /** Calls [action] on the next event of [eventClass] only. */
    fun <E : OfflineEvent> next(eventClass: KClass<E>, action: (E) -> Unit)

    /** Calls [action] on every event of [eventClass]. */
    fun <E : OfflineEvent> on(eventClass: KClass<E>, action: (E) -> Unit)

    /** Removes [action] from every event class it listens to. */
    fun <E : OfflineEvent> off(action: (E) -> Unit)

    companion object {
        var offlineConfig: OfflineConfig = OfflineConfig()
    }
}
