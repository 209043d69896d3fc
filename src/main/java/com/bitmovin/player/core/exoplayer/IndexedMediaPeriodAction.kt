/*
 * When invoked, inserts mediaSource at index into the player's underlying ExoPlayer; player and
 * mediaSource must be set first.
 */
package com.bitmovin.player.core.exoplayer

import com.google.android.exoplayer2.source.MediaSource

internal class IndexedMediaPeriodAction : () -> Unit {

    lateinit var player: DefaultBitmovinExoPlayer
    var index: Int = 0
    lateinit var mediaSource: MediaSource

    override fun invoke() {
        DefaultBitmovinExoPlayer.getExoPlayer(player)
            .addMediaSource(index, mediaSource)
    }
}
