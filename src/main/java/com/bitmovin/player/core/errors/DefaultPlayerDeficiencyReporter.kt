/*
 * Turns player error codes into PlayerEvent.Error events, each carrying a localized message from
 * DeficiencyMessages, and emits them through the injected PlayerEventEmitter. onErrorCode builds
 * the event and hands it to onError, which does the emitting.
 */
package com.bitmovin.player.core.errors

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.PlayerEventEmitter

internal class DefaultPlayerDeficiencyReporter(private val context: Context, private val eventEmitter: PlayerEventEmitter) : PlayerErrorListener {

    private fun formatMessage(context: Context, code: DeficiencyCode, vararg replacements: String): String {
        return DeficiencyMessages.getMessage(context, code, *replacements)
    }

    override fun onError(errorEvent: PlayerEvent.Error) {
        eventEmitter.emit(errorEvent)
    }

    /**
     * If the code has no message entry, the event carries an empty message, because
     * DeficiencyMessages returns the empty string.
     */
    override fun onErrorCode(errorCode: PlayerErrorCode, data: Any?, vararg replacements: String) {
        onError(
            PlayerEvent.Error(
                errorCode,
                formatMessage(context, errorCode, *replacements),
                data
            )
        )
    }
}
