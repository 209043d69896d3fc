/*
 * A component that can be reset and disposed; PlayheadModeController receives one.
 */
package com.bitmovin.player.core.playback2;

import com.bitmovin.player.base.internal.Disposable;

public interface Resettable extends Disposable {
    void reset();
}
