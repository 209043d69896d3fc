package com.bitmovin.player.api.playlist

/** Options of a playlist; the player starts from the defaults. */
class PlaylistOptions(
    /** Where the playlist starts when played again; null starts from its first source. */
    val replayMode: ReplayMode? = null,
)
