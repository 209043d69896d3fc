package com.bitmovin.player.core.factory

import com.bitmovin.player.core.impression.AnalyticsCollector

/**
 * The analytics module `AnalyticsFactory` reads: it binds the analytics collector it is made with.
 * Written from its caller.
 */
internal class AnalyticsModule(private val analyticsCollector: AnalyticsCollector) {
    fun provideAnalyticsCollector(): AnalyticsCollector = analyticsCollector
}
