package com.bitmovin.player.core.cast

import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.TimelineReferencePoint

/**
 * Returns the start offset, or null if it is relative to [TimelineReferencePoint.End].
 */
internal fun SourceOptions.getStartTime(): Double? {
    // A start offset measured from the end cannot be passed as an absolute start time, so it
    // becomes null.
    return this.startOffset.let { startTime ->
        if (this.startOffsetTimelineReference == TimelineReferencePoint.End) {
            null
        } else {
            startTime
        }
    }
}
