package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode

/**
 * Events of one source.
 */
sealed class SourceEvent : Event() {
    class Error(
        val code: SourceErrorCode,
        val message: String,
    ) : SourceEvent() {
        private var extra: Any? = null

        /** What else is known about the error; not part of the serialized form. */
        val data: Any? get() = extra

        constructor(code: SourceErrorCode, message: String, data: Any?) : this(code, message) {
            extra = data
        }
    }

    data class Warning(
        val code: SourceWarningCode,
        val message: String,
    ) : SourceEvent()
}
