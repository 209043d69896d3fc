/*
 * Disposable supplier of current position, maximum time shift and time-shift offset as doubles.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.Disposable;

public interface TimeShiftSource extends Disposable {
    double getCurrentPosition();

    double getMaxTimeShift();

    double getTimeShiftOffset();
}
