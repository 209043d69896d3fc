/*
 * Joins video, audio and text options into one list in that order, keeping duplicates.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.OfflineOptionEntry

internal fun OfflineContentOptions.flattenEntries(): List<OfflineOptionEntry> {
    return videoOptions + audioOptions + textOptions
}
