package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

/**
 * The outcome of parsing one EXT-X-DATERANGE tag.
 */
sealed class TagParseResult {
    data class Success(val metadata: DateRangeMetadata) : TagParseResult()
    data class Error(val message: String) : TagParseResult()
}
