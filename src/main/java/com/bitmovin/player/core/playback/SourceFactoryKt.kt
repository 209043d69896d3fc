/*
 * Builds a detached DefaultSource with a unique id and an event emitter bound to the main looper,
 * and provides the shared failure used when a detached source's session helpers are accessed.
 */
package com.bitmovin.player.core.playback

import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.events.SourceEventEmitter
import java.util.UUID

fun createSource(sourceConfig: SourceConfig): Source {
    // The id prefixes the config type to a random UUID, so two sources from the same config still
    // get distinct ids.
    val sourceId = "${sourceConfig.type}-${UUID.randomUUID()}"
    val eventEmitter = SourceEventEmitter(Handler(Looper.getMainLooper()))
    val source = DefaultSource(sourceId, sourceConfig, eventEmitter)
    // The emitter is built before the source, so the source is linked back into it only after
    // construction.
    eventEmitter.setSource(source)
    return source
}

internal fun throwNotAttached(): Nothing = failNotAttached()

private fun failNotAttached(): Nothing {
    // error throws IllegalStateException with this message.
    error("The source is not attached to any player")
}
