/*
 * Declares a disposable handler that is told the previous and next InternalSource whenever the
 * sources change.
 */
package com.bitmovin.player.core.playback4;

import com.bitmovin.player.base.internal.Disposable;
import com.bitmovin.player.core.playback.InternalSource;

public interface MediaSourceHandler extends Disposable {
	void onSourcesChanged(InternalSource previous, InternalSource next);
}
