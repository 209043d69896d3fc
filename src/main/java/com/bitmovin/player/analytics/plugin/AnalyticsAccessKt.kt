/*
 * Exposes a source's analytics as the public API, reusing the plugin already registered on the
 * source or registering one with default metadata.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.analytics.SourceAnalyticsApi
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoints
import metadata.SourceMetadata

public fun Source.getAnalyticsApi(): SourceAnalyticsApi {
    return getOrCreateAnalytics().asAnalyticsApi()
}

internal fun Source.getOrCreateAnalytics(): SourceAnalytics {
    return extensionPoints().getPlugin(SourceAnalytics::class) ?: attachAnalytics(SourceMetadata())
}
