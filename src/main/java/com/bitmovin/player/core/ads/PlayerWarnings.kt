/*
 * Turns a message into a PlayerEvent.Warning on the given emitter. The code is IncorrectApiUsage
 * for misuse of the API, or FeatureContextuallyUnsupported for a feature not available in the
 * current context. Each internal entry point delegates to a private sender that builds and emits
 * the event.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter

internal fun reportApiUsageWarning(eventEmitter: EventEmitter, message: String) {
    sendIncorrectApiUsageWarning(eventEmitter, message)
}

internal fun reportUnsupportedFeature(eventEmitter: EventEmitter, message: String) {
    sendFeatureUnsupportedWarning(eventEmitter, message)
}

private fun sendIncorrectApiUsageWarning(eventEmitter: EventEmitter, message: String) {
    eventEmitter.emit(
        PlayerEvent.Warning(PlayerWarningCode.IncorrectApiUsage, message),
    )
}

private fun sendFeatureUnsupportedWarning(eventEmitter: EventEmitter, message: String) {
    eventEmitter.emit(
        PlayerEvent.Warning(PlayerWarningCode.FeatureContextuallyUnsupported, message),
    )
}
