package com.bitmovin.player.api.playlist

/**
 * Options of a playlist; the player starts from the defaults. [preloadAllSources]: every source
 * is prepared at once instead of only the active one.
 */
class PlaylistOptions(
    val preloadAllSources: Boolean = false,
    /** Where the playlist starts when played again; null starts from its first source. */
    val replayMode: ReplayMode? = null,
)
