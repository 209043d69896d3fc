package com.bitmovin.player.core.playback

/**
 * Gives player components the source that is playing now.
 */
internal interface SourceProvider {
    /** Throws IllegalStateException when no source is active. */
    fun getActiveSource(): InternalSource

    fun getActiveSourceOrNull(): InternalSource?

    /** Throws when no registered source has this id. */
    fun getSource(id: String): InternalSource

    /** The playlist's sources in playlist order. */
    fun getAllSources(): List<InternalSource>

    fun findSource(id: String): InternalSource?
}
