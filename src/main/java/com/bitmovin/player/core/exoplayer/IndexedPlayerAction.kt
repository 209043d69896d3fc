/*
 * When invoked, removes the item at index from the player's ExoPlayer; set player first.
 */
package com.bitmovin.player.core.exoplayer

internal class IndexedPlayerAction : () -> Unit {

    lateinit var player: DefaultBitmovinExoPlayer
    var index: Int = 0

    override fun invoke() {
        DefaultBitmovinExoPlayer.getExoPlayer(player)
            .removeMediaItem(index)
    }
}
