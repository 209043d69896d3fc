package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.event.PrivateCastEvent

/**
 * The cast session's bus: it carries public events and lets the cast components subscribe to the
 * private events the remote player sends.
 */
internal interface CastEventBus : ListenableEventEmitter<Event>, PrivateEventSubscriber<PrivateCastEvent>
