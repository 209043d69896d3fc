package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdSourceType

object AdItemUtils {

    val logger: mo.b_2 = mo.c_2.i(MultiSourceAdLoader::class.java)

    /**
     * Returns Unknown for an item without sources. Otherwise adIndex must be a valid index into
     * sources.
     */
    fun getSourceType(scheduledAdItem: AdItemState): AdSourceType {
        if (scheduledAdItem.adItem.sources.isEmpty()) return AdSourceType.Unknown
        return scheduledAdItem.adItem.sources[scheduledAdItem.adIndex].type
    }
}
