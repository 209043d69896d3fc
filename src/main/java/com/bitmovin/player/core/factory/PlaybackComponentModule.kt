package com.bitmovin.player.core.factory

import com.bitmovin.player.core.licensing.PlaybackComponent

/**
 * The module `GraphicsFactory` reads: it binds the playback component it is made with. Written
 * from its caller.
 */
internal class PlaybackComponentModule(private val playbackComponent: PlaybackComponent) {
    fun providePlaybackComponent(): PlaybackComponent = playbackComponent
}
