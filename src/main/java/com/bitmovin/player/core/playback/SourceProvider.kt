package com.bitmovin.player.core.playback

import com.bitmovin.player.api.source.Source

/**
 * Gives player components the source that is playing now.
 */
interface SourceProvider {
    /** Throws IllegalStateException when no source is active. */
    fun getActiveSource(): Source

    fun getActiveSourceOrNull(): Source?

    /** Throws when no registered source has this id. */
    fun getSource(id: String): Source

    /** The playlist's sources in playlist order. */
    fun getAllSources(): List<Source>

    fun findSource(id: String): Source?
}
