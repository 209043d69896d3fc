package com.bitmovin.player.core.advertising

/**
 * Tells whether an ad item's status means it can no longer be played.
 */
internal object AdItemStatusChecker {
    fun isErrorOrDestroyed(status: AdItemStatus?): Boolean =
        status == AdItemStatus.ERROR || status == AdItemStatus.DESTROYED
}
