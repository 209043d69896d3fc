package com.bitmovin.player.core.offline6

/**
 * Told when the download manager's downloads are suspended or resumed.
 */
internal interface ManagerStateListener {
    fun onSuspended()

    fun onResumed()
}
