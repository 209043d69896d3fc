/*
 * Builds analytics for a source from the given metadata and its event emitter, then registers it
 * as the source's plugin.
 */
package com.bitmovin.player.analytics.plugin

import com.bitmovin.player.api.source.Source
import com.bitmovin.player.core.internal.extensionPoints
import metadata.SourceMetadata

public fun Source.attachAnalytics(sourceMetadata: SourceMetadata): SourceAnalytics {
    val analytics = SourceAnalytics(this, sourceMetadata, extensionPoints().getEventEmitter())
    extensionPoints().registerPlugin(analytics)
    return analytics
}
