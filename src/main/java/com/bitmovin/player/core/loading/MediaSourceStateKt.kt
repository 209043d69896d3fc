package com.bitmovin.player.core.loading

/**
 * Compares by key type: playlist keys against the playlist part, source keys against the source
 * part.
 */
internal fun CombinedPeriodId.matchesKey(key: MediaSourceKey) = when (key) {
    is MediaSourceKey.Playlist -> playlist == key
    is MediaSourceKey.Source -> source == key
    else -> false
}
