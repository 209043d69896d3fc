package com.bitmovin.player.core.offline6

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import e7.n_2
import g6.k_2
import i6.a0

/**
 * The media source may be null; the helper is built from the given track selection parameters and
 * renderer capabilities.
 */
internal fun createDownloadHelper(
    mediaItem: MediaItem,
    mediaSource: a0?,
    trackSelectorParameters: n_2.d_2,
    rendererCapabilities: Array<RendererCapabilities>,
): k_2 {
    return k_2(
        mediaItem,
        mediaSource,
        trackSelectorParameters,
        rendererCapabilities,
    )
}
