/*
 * Turns an offline warning code and message into an OfflineEvent.Warning, which it emits through
 * the owning DRM license manager's event emitter; invoking the object as a function does the same.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.event.OfflineEvent

internal class OfflineWarningHandler(
    private val owner: DefaultOfflineDrmLicenseManager,
) : (OfflineWarningCode, String) -> Unit {
    fun emitWarning(
        code: OfflineWarningCode,
        message: String,
    ) {
        owner.eventEmitter!!.emit(OfflineEvent.Warning(code, message))
    }

    override fun invoke(code: OfflineWarningCode, message: String) {
        emitWarning(code, message)
    }
}
