package com.bitmovin.player.core.playback

import com.bitmovin.player.api.source.Source

/**
 * Gives player components the source that is playing now.
 */
interface SourceProvider {
    /** Throws IllegalStateException when no source is active. */
    fun getActiveSource(): Source

    fun getActiveSourceOrNull(): Source?
}
