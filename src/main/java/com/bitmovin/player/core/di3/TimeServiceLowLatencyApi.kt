/*
 * Implements LowLatencyApi over a TimeShiftPlayback, adding no members of its own.
 */
package com.bitmovin.player.core.di3

import com.bitmovin.player.api.live.LowLatencyApi
import com.bitmovin.player.core.playback2.TimeShiftPlayback

internal class TimeServiceLowLatencyApi(
    private val timeService: TimeShiftPlayback
) : LowLatencyApi
