/*
 * Builds an ExoPlayer DownloadHelper by passing the media item, an optional prepared media source,
 * the track selector parameters and the renderer capabilities straight to its constructor, in that
 * order.
 */
package com.bitmovin.player.core.offline6

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

internal fun createDownloadHelper(
    mediaItem: MediaItem,
    mediaSource: MediaSource?,
    trackSelectorParameters: DefaultTrackSelector.Parameters,
    rendererCapabilities: Array<RendererCapabilities>,
): DownloadHelper {
    return DownloadHelper(
        mediaItem,
        mediaSource,
        trackSelectorParameters,
        rendererCapabilities,
    )
}
