package com.bitmovin.player.core.events

import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.core.internal.InternalEventEmitter

/**
 * The emitter of offline download events.
 */
internal interface OfflineEventDispatcher : InternalEventEmitter<OfflineEvent>
