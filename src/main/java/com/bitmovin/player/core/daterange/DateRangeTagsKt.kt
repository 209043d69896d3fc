package com.bitmovin.player.core.daterange

import q6.f_2

/**
 * Only lines beginning with the DATERANGE tag name are returned, in playlist order, which the
 * duration resolver relies on.
 */
internal fun f_2.getDateRangeTags(): List<String> {
    return filterDateRangeTags()
}

// b holds the tag lines of the media playlist
private fun f_2.filterDateRangeTags(): List<String> = b.filter { line ->
    line.startsWith("#EXT-X-DATERANGE")
}
