package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.Event
import com.bitmovin.player.core.internal.InternalEventEmitter

/**
 * The player's emitter: player components send their public events here and listen to them.
 */
interface EventEmitter2 : InternalEventEmitter<Event>
