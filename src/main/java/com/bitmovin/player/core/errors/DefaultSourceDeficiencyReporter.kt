/*
 * Reports source errors and warnings as SourceEvent objects on the injected EventEmitter3. The
 * code-based entry points look up a message through DeficiencyMessages, filling placeholders with
 * the replacements, and build the event. They then pass it to emitError or onWarning, which are
 * the only two places that emit. Ready-made events can also enter there directly.
 */
package com.bitmovin.player.core.errors

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.events.EventEmitter3

internal class DefaultSourceDeficiencyReporter(private val context: Context, private val eventEmitter: EventEmitter3) : SourceEventListener {

    private fun formatMessage(context: Context, code: DeficiencyCode, vararg replacements: String): String {
        return DeficiencyMessages.getMessage(context, code, *replacements)
    }

    override fun onWarning(warningEvent: SourceEvent.Warning) {
        eventEmitter.emit(warningEvent)
    }

    override fun onError(errorCode: SourceErrorCode, data: Any?, vararg replacements: String) {
        emitError(
            SourceEvent.Error(
                errorCode,
                formatMessage(context, errorCode, *replacements),
                data
            )
        )
    }

    override fun onWarningCode(warningCode: SourceWarningCode, vararg replacements: String) {
        onWarning(
            SourceEvent.Warning(
                warningCode,
                formatMessage(context, warningCode, *replacements)
            )
        )
    }

    /**
     * Accepts a ready-made SourceEvent.Error and emits it directly, without the message lookup
     * that onError performs.
     */
    fun emitError(errorEvent: SourceEvent.Error) {
        eventEmitter.emit(errorEvent)
    }
}
