/*
 * Gives the DASH media source a UTC offset read from the clock sync service, and reports UTC as
 * not injected.
 */
package com.bitmovin.player.core.dash

import com.bitmovin.player.core.timer.ClockSync

internal class ClockSyncTimeSource(
    private val clockSynchronizationService: ClockSync
) : CustomDashMediaSource.InjectionCallback {

    override fun getUtcOffset(): Long = clockSynchronizationService.timeOffset

    override fun isUtcInjected() = false
}
