package com.bitmovin.player.core.loading

import com.bitmovin.player.core.datasource.DelegatingAllocator
import e7.s_2
import i6.a0
import i6.y_2

/**
 * Maps the onContinueLoadingRequested argument to the wrapper's onContinueLoadingRequestedCallback
 * parameter; all other arguments pass through unchanged.
 */
internal fun createMediaPeriodWrapper(
    mediaPeriod: y_2,
    lateinitAllocator: DelegatingAllocator,
    internalMediaPeriodId: a0.b_2,
    onInternallyPrepared: (y_2) -> Unit,
    onContinueLoadingRequested: () -> Unit,
    onTracksSelectedCallback: (Array<s_2>) -> Unit,
) = MediaPeriodWrapper(
    mediaPeriod = mediaPeriod,
    lateinitAllocator = lateinitAllocator,
    internalMediaPeriodId = internalMediaPeriodId,
    onInternallyPrepared = onInternallyPrepared,
    onContinueLoadingRequestedCallback = onContinueLoadingRequested,
    onTracksSelectedCallback = onTracksSelectedCallback,
)
