package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.loading.MediaPeriodManager
import com.bitmovin.player.core.loading.MediaSourceWrapper
import com.bitmovin.player.core.loading.SourceController
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.core.media2.toMediaItem
import com.bitmovin.player.core.playback.InternalSource
import com.google.android.exoplayer2.v1_2
import i6.a0
import i6.k0_2

internal fun wrapMediaSource(
    mediaSource: a0,
    mediaSourceListener: SourceController,
) = mediaSource.createSourceWrapper(mediaSourceListener)

internal fun createPlayerMediaSource(
    internalPlayerSource: InternalSource,
    playerConfig: PlayerConfig,
): v1_2 {
    return internalPlayerSource.createBaseMediaSource(playerConfig)
}

internal fun a0.withSubtitleSources(mediaSources: List<a0>): a0 {
    return mergeMediaSources(this, mediaSources)
}

private fun a0.createSourceWrapper(
    mediaSourceListener: SourceController,
): MediaSourceWrapper {
    return MediaSourceWrapper(
        this,
        MediaPeriodManager(this, mediaSourceListener, false),
        mediaSourceListener,
    )
}

/**
 * Offline stream keys from the source config restrict the media item to the downloaded streams.
 */
private fun InternalSource.createBaseMediaSource(playerConfig: PlayerConfig): v1_2 {
    return this
        .toMediaItem(MediaUtils.getOfflineStreamKeys(this.config), playerConfig)
}

// Without additional sources the main media source is returned unchanged
private fun mergeMediaSources(
    mediaSource: a0,
    mediaSources: List<a0>,
): a0 {
    // A merged source is built only when at least one extra source exists.
    if (mediaSources.isEmpty()) {
        return mediaSource
    }
    return k0_2(mediaSource, *mediaSources.toTypedArray())
}
