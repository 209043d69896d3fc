/*
 * Offline download events come in two kinds. Error is an ErrorEvent with an OfflineErrorCode, a
 * message and optional extra data. Warning has an OfflineWarningCode and a message.
 */
package com.bitmovin.player.api.event

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode

/**
 * Events of offline downloads.
 */
sealed class OfflineEvent : Event() {
    class Error(
        override val code: OfflineErrorCode,
        override val message: String,
    ) : OfflineEvent(), ErrorEvent {
        private var extra: Any? = null

        /** What else is known about the error. */
        override val data: Any? get() = extra

        /**
         * Stores data in extra. The two-argument constructor leaves it null.
         */
        constructor(code: OfflineErrorCode, message: String, data: Any?) : this(code, message) {
            extra = data
        }
    }

    data class Warning(
        val code: OfflineWarningCode,
        val message: String,
    ) : OfflineEvent()
}
