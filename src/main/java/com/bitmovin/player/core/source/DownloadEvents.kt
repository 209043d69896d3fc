/*
 * Turns per-request metrics from the tracking data source into DownloadFinished events.
 * createDownloadListener returns a listener that emits one event through the given emitter on each
 * callback.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.datasource.HttpRequestInfo
import com.bitmovin.player.core.datasource.TrackingDataSource
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.media2.millisToSeconds

internal fun createDownloadListener(eventEmitter: EventEmitter3): TrackingDataSource.Listener =
    TrackingDataSource.Listener { dataSource, metrics ->
        emitDownloadFinished(eventEmitter, dataSource, metrics)
    }

private fun emitDownloadFinished(
    eventEmitter: EventEmitter3,
    dataSource: TrackingDataSource,
    metrics: HttpRequestInfo,
) {
    // durationMs is converted with millisToSeconds. The other metrics pass through unchanged in
    // constructor order.
    eventEmitter.emit(
        SourceEvent.DownloadFinished(
            metrics.type,
            metrics.requestUrl,
            // Only reported when the request was redirected
            metrics.responseUrl.takeIf { it != metrics.requestUrl },
            metrics.durationMs.millisToSeconds(),
            metrics.responseCode,
            metrics.bytesTransferred,
            metrics.isActive,
        ),
    )
}
