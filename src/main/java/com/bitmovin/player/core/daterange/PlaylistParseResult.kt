package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

/**
 * The date ranges of a media playlist, or the message of the first tag that failed.
 */
sealed class PlaylistParseResult {
    data class Success(val dateRanges: List<DateRangeMetadata>) : PlaylistParseResult()
    data class Error(val message: String) : PlaylistParseResult()
}
