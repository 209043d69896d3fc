/*
 * Exposes a long time offset and can be disposed.
 */
package com.bitmovin.player.core.timer;

import com.bitmovin.player.base.internal.Disposable;

public interface ClockSync
extends Disposable {
    public long getTimeOffset();
}
