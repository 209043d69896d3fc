package com.bitmovin.player.api.playlist

/**
 * Options of a playlist; the player starts from the defaults. [preloadAllSources]: every source
 * is prepared at once instead of only the active one.
 */
class PlaylistOptions(val preloadAllSources: Boolean = false)
