/*
 * Picks the source type of the ad source an item is currently on, and holds the logger that the
 * multi-source loader warns through.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdSourceType
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object AdItemUtils {

    val logger: Logger = LoggerFactory.getLogger(MultiSourceAdLoader::class.java)

    fun getSourceType(scheduledAdItem: AdItemState): AdSourceType {
        // Empty sources give Unknown instead of failing on the index.
        if (scheduledAdItem.adItem.sources.isEmpty()) return AdSourceType.Unknown
        return scheduledAdItem.adItem.sources[scheduledAdItem.adIndex].type
    }
}
