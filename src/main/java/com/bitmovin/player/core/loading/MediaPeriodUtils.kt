package com.bitmovin.player.core.loading

import com.bitmovin.player.core.datasource.DelegatingAllocator
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.ExoTrackSelection

/**
 * Helper function to create a media period from the media source for a given period id and wrap it
 */
internal fun createPeriodWrapper(
    mediaSource: MediaSource,
    periodUid: Any,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelected: (Array<ExoTrackSelection>) -> Unit
): MediaPeriodWrapper {
    // The id carries only the period uid; no window sequence number or ad information is set.
    val mediaPeriodId = MediaSource.MediaPeriodId(periodUid)
    // The delegating allocator lets the period be created now, before the real allocator is
    // supplied at initialization.
    val singleAllocator = DelegatingAllocator()
    // A start position of 0 is used because the real start position is only known later.
    val mediaPeriod = mediaSource.createPeriod(mediaPeriodId, singleAllocator, 0)
    return createMediaPeriodWrapper(
        mediaPeriod,
        singleAllocator,
        mediaPeriodId,
        onInternallyPrepared,
        onContinueLoadingRequested,
        onTracksSelected
    )
}

/**
 * Returns the wrapped media period for a [MediaSourceHolder], otherwise the media period itself.
 */
internal fun MediaPeriod.unwrap(): MediaPeriod {
    // Non-holder periods are returned unchanged, so calling this on an already unwrapped period is
    // harmless.
    return when (this) {
        is MediaSourceHolder -> unwrappedMediaSource
        else -> this
    }
}
