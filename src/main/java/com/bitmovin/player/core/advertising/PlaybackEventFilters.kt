/*
 * Decides which event classes may pass while an ad break runs.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import kotlin.reflect.KClass

internal object PlaybackEventFilters {
    @Suppress("ObjectPropertyNaming")
    private val PLAYBACK_EVENTS = listOf<KClass<out PlayerEvent>>(
        PlayerEvent.Play::class,
        PlayerEvent.Playing::class,
        PlayerEvent.Paused::class,
        PlayerEvent.TimeChanged::class
    )

    fun isEnabled(): Boolean = true

    /**
     * Returns false for the four listed playback events, such as Paused, and true for any other
     * class, such as AdError.
     */
    fun filterOutPlaybackEvents(event: KClass<out Event>): Boolean = event !in PLAYBACK_EVENTS
}
