/*
 * Disposable target that attaches a listener for a given InternalSource.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.InternalSource;

public interface CastPlaybackSink
extends Disposable {
    public void attachListener(InternalSource source);
}
