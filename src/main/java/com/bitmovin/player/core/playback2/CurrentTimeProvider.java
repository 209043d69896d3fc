/*
 * Reports a current time as a double and can be disposed.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.Disposable;

public interface CurrentTimeProvider extends Disposable {
    double getCurrentTime();
}
