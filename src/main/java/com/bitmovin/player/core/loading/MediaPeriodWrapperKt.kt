/*
 * Builds a MediaPeriodWrapper and passes each argument through by name.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.core.datasource.DelegatingAllocator
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.ExoTrackSelection

/**
 * onContinueLoadingRequested is handed on as onContinueLoadingRequestedCallback; every other
 * parameter keeps its constructor name, so callers can pass callbacks without touching the
 * wrapper's constructor.
 */
internal fun createMediaPeriodWrapper(
    mediaPeriod: MediaPeriod,
    lateinitAllocator: DelegatingAllocator,
    internalMediaPeriodId: MediaSource.MediaPeriodId,
    onInternallyPrepared: (MediaPeriod) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelectedCallback: (Array<ExoTrackSelection>) -> Unit,
) = MediaPeriodWrapper(
    mediaPeriod = mediaPeriod,
    lateinitAllocator = lateinitAllocator,
    internalMediaPeriodId = internalMediaPeriodId,
    onInternallyPrepared = onInternallyPrepared,
    onContinueLoadingRequestedCallback = onContinueLoadingRequested,
    onTracksSelectedCallback = onTracksSelectedCallback,
)
