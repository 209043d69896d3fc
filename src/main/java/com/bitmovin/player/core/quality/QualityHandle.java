/*
 * Declares no members of its own beyond those of Disposable.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.base.internal.Disposable;

public interface QualityHandle extends Disposable {
}
