/*
 * Maps a source warning code to its offline code through WarningCodeMapper and passes it, with the
 * message unchanged, to the owner's onOfflineWarning; invoking the object does the same.
 */
package com.bitmovin.player.core.offline5

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.core.errors.WarningCodeMapper

internal class SourceWarningHandler(
    private val owner: DefaultOfflineDrmLicenseManager,
) : (SourceWarningCode, String) -> Unit {
    fun emitWarning(
        code: SourceWarningCode,
        message: String,
    ) {
        owner.onOfflineWarning(WarningCodeMapper.toOfflineWarningCode(code), message)
    }

    override fun invoke(code: SourceWarningCode, message: String) {
        emitWarning(code, message)
    }
}
