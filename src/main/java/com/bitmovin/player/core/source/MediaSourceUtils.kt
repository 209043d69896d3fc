/*
 * Helpers that assemble the player's media source. They convert the internal source into a
 * MediaItem using its offline stream keys, wrap a MediaSource in a MediaSourceWrapper with its own
 * MediaPeriodManager, and merge subtitle sources onto the main one.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.loading.MediaPeriodManager
import com.bitmovin.player.core.loading.MediaSourceWrapper
import com.bitmovin.player.core.loading.SourceController
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.core.media2.toMediaItem
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MergingMediaSource

internal fun wrapMediaSource(
    mediaSource: MediaSource,
    mediaSourceListener: SourceController,
) = mediaSource.createSourceWrapper(mediaSourceListener)

internal fun createPlayerMediaSource(
    internalPlayerSource: InternalSource,
    playerConfig: PlayerConfig,
): MediaItem {
    return internalPlayerSource.createBaseMediaSource(playerConfig)
}

internal fun MediaSource.withSubtitleSources(mediaSources: List<MediaSource>): MediaSource {
    return mergeMediaSources(this, mediaSources)
}

private fun MediaSource.createSourceWrapper(
    mediaSourceListener: SourceController,
): MediaSourceWrapper {
    // The same SourceController instance is passed to both the MediaPeriodManager and the wrapper,
    // and both are built around this MediaSource.
    return MediaSourceWrapper(
        this,
        MediaPeriodManager(this, mediaSourceListener, false),
        mediaSourceListener,
    )
}

private fun InternalSource.createBaseMediaSource(playerConfig: PlayerConfig): MediaItem {
    // The stream keys come from MediaUtils.getOfflineStreamKeys on this source's own config and
    // are passed to toMediaItem together with the player config.
    return this
        .toMediaItem(MediaUtils.getOfflineStreamKeys(this.sourceConfig), playerConfig)
}

// Without additional sources the main media source is returned unchanged
private fun mergeMediaSources(
    mediaSource: MediaSource,
    mediaSources: List<MediaSource>,
): MediaSource {
    if (mediaSources.isEmpty()) {
        return mediaSource
    }
    // The main source comes first, followed by the subtitle sources in list order. One main source
    // plus two subtitles, for example, gives a MergingMediaSource of three.
    return MergingMediaSource(mediaSource, *mediaSources.toTypedArray())
}
