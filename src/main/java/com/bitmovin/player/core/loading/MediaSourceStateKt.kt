/*
 * Checks whether the combined id holds the key in its playlist or source slot.
 */
package com.bitmovin.player.core.loading

internal fun CombinedPeriodId.matchesKey(key: MediaSourceKey) = when (key) {
    is MediaSourceKey.PlaylistKey -> playlist == key
    is MediaSourceKey.SourceKey -> source == key
    else -> false
}
