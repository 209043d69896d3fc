/*
 * Sealed exception types that carry either a player error event, or a source error event together
 * with the id of its source.
 */
package com.bitmovin.player.core.errors2

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent

internal sealed class PlayerException: RuntimeException() {

    internal class PlayerErrorException(val errorEvent: PlayerEvent.Error): PlayerException()

    internal class SourceErrorException(
        val sourceId: String,
        val errorEvent: SourceEvent.Error,
    ): PlayerException()
}
