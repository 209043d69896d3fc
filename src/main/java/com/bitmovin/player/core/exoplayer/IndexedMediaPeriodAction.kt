package com.bitmovin.player.core.exoplayer

import i6.a0

/**
 * Deferred call that passes an index and media source to the player's inner ExoPlayer; both
 * lateinit fields must be set first.
 */
internal class IndexedMediaPeriodAction : () -> Unit {

    lateinit var player: DefaultBitmovinExoPlayer
    var index: Int = 0
    lateinit var mediaSource: a0

    override fun invoke() {
        DefaultBitmovinExoPlayer.getExoPlayer(player)
            .T(index, mediaSource)
    }
}
