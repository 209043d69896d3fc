/*
 * Holds the settings of one IMA ad break, either given field by field or derived from a scheduled
 * ad item state.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.AdTagType
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import java.util.UUID

internal open class ImaAdBreakConfigImpl(
    override val id: String,
    override val position: String,
    override val startTime: Double?,
    override val tag: AdTag,
    override val fallbackTags: Array<AdTag>,
    override val cuePoint: Double?
) : ImaAdBreakConfig {

    /**
     * Builds a config with a fresh random id and no start time, using the item's source at adIndex
     * as main tag and the mapper's tags as fallbacks; an adIndex outside the sources throws.
     */
    constructor(
        scheduledAdItem: AdItemState,
        type: AdTagType?
    ) : this(
        UUID.randomUUID().toString(),
        scheduledAdItem.adItem.position,
        null,
        AdTagMapper.toAdTag(scheduledAdItem.adItem.sources[scheduledAdItem.adIndex], type),
        AdTagMapper.getAdTags(scheduledAdItem),
        scheduledAdItem.adItem.cuePoint
    )
}
