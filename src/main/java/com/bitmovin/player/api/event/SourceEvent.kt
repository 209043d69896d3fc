package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

/**
 * Events of one source.
 */
sealed class SourceEvent : Event() {
    data class Error(
        val code: SourceErrorCode,
        val message: String,
        val data: Any? = null,
    ) : SourceEvent()

    data class Warning(
        val code: SourceWarningCode,
        val message: String,
    ) : SourceEvent()
}
