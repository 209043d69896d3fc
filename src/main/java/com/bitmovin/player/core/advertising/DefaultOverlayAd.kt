/*
 * Holds an overlay ad's id, pixel size, media and click-through URLs and ad data as one value
 * object.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.Ad
import com.bitmovin.player.api.advertising.AdData

/** A non-linear ad shown over the content. */
internal data class DefaultOverlayAd(
    override val id: String?,
    override val width: Int,
    override val height: Int,
    override val mediaFileUrl: String?,
    override val clickThroughUrl: String?,
    override val data: AdData?,
) : Ad {
    /**
     * Fixed false rather than passed in, so no instance reports itself as linear.
     */
    override val isLinear: Boolean
        get() = false
}
