package com.bitmovin.player.api.analytics

import com.bitmovin.player.analytics.plugin.SourceAnalytics
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoints

/**
 * The analytics attached to one source.
 */
interface SourceAnalyticsApi {
    companion object {
        /**
         * The analytics attached to [source], null when none is.
         */
        fun getAnalytics(source: Source): SourceAnalyticsApi? =
            source.extensionPoints().getPlugin(SourceAnalytics::class)
    }
}
