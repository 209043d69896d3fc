/*
 * Extension helpers on PlayerEventEmitter that emit IncorrectApiUsage warnings with fixed English
 * text, without going through DeficiencyMessages.
 */
package com.bitmovin.player.core.errors

import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal fun PlayerEventEmitter.emitSeekWarning() {
    emit(
        PlayerEvent.Warning(
            PlayerWarningCode.IncorrectApiUsage,
            "Seeking is only allowed in VoD sources."
        )
    )
}

/**
 * apiName fills the single %s slot, so "pause" gives "...therefore pause has no effect."
 */
internal fun PlayerEventEmitter.emitNoActiveSessionWarning(apiName: String) {
    emit(
        PlayerEvent.Warning(
            PlayerWarningCode.IncorrectApiUsage,
            "There is no active playback session, therefore %s has no effect.".format(apiName)
        )
    )
}
