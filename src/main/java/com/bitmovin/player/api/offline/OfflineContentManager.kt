package com.bitmovin.player.api.offline

import android.content.Context
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.OfflineEventEmitter
import com.bitmovin.player.core.offline2.UserAgents
import com.bitmovin.player.core.offline3.OfflineDownloadRegistry
import com.bitmovin.player.core.offline5.DefaultOfflineContentManager
import com.bitmovin.player.core.offline5.OfflineErrorForwarder
import com.bitmovin.player.offline.OfflineContent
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

        /**
         * Makes the manager of the offline content [id] of [sourceConfig] under [location], with the
         * content's download manager; [listener] hears its errors. Downloads wait for the licence check.
         */
        @JvmStatic
        fun create(context: Context, sourceConfig: SourceConfig, location: String, id: String, listener: OfflineContentManagerListener): OfflineContentManager {
            OfflineDownloadRegistry.getDownloadManager(OfflineContent.create(id, location, sourceConfig), context, UserAgents.buildUserAgent(context))
            val eventEmitter = object : OfflineEventEmitter() {}
            eventEmitter.on(OfflineEvent.Error::class, OfflineErrorForwarder(listener, sourceConfig))
            return DefaultOfflineContentManager(eventEmitter)
        }
    }
}
