package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.source.Source

/**
 * Events of one source.
 */
sealed class SourceEvent : Event() {
    /** Loading of [source] started. */
    data class Load(val source: Source) : SourceEvent()

    /** [source] is loaded. */
    data class Loaded(val source: Source) : SourceEvent()

    class Unloaded : SourceEvent()

    /** The duration changed from [from] to [to] seconds. */
    data class DurationChanged(val from: Double, val to: Double) : SourceEvent()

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
