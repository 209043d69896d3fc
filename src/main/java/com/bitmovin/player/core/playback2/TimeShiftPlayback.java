/*
 * Disposable view of time-shift playback: duration, position, and current and maximum time shift
 * as doubles, plus addListener taking a PlaybackController2.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.PlaybackController2;

public interface TimeShiftPlayback extends Disposable {
    void addListener(PlaybackController2 playbackController2);

    double getDuration();

    double getMaxTimeShift();

    double getPosition();

    double getTimeShift();
}
