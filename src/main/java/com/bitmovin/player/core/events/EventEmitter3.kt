package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.internal.InternalEventEmitter

/**
 * A source's emitter for its source events.
 */
interface EventEmitter3 : InternalEventEmitter<SourceEvent>
