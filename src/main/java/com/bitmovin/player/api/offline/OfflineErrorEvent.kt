package com.bitmovin.player.api.offline

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode

/**
 * An offline error as the offline API's listener gets it.
 */
class OfflineErrorEvent(
    override val code: OfflineErrorCode,
    override val message: String,
    override val data: Any?,
) : ErrorEvent
