/*
 * Parses every EXT-X-DATERANGE tag of a media playlist into date range metadata. It then hands the
 * whole list to the duration resolver so that END-ON-NEXT ranges can see the ranges after them.
 */
package com.bitmovin.player.core.daterange

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

internal class DefaultDateRangeParser(
    private val dateRangeTagParser: ProviderFactory,
    private val dateRangeDurationResolver: DateRangeMapper,
) : SourceFactory {

    override fun createSource(mediaPlaylist: HlsMediaPlaylist): PlaylistParseResult {
        val dateRangeTags = mediaPlaylist.getDateRangeTags()

        // hasProgramDateTime tells whether the playlist carries EXT-X-PROGRAM-DATE-TIME
        if (dateRangeTags.isNotEmpty() && !mediaPlaylist.hasProgramDateTime) {
            return PlaylistParseResult.Error(
                "Date range metadata without \"EXT-X-PROGRAM-DATE-TIME\" is not supported.",
            )
        }

        // The return inside the lambda leaves createSource itself, so one malformed tag fails the
        // whole playlist. A playlist with no tags yields Success with an empty list.
        val dateRangeMetadata = dateRangeTags.map { tag ->
            when (val result = dateRangeTagParser.createByKey(tag)) {
                is TagParseResult.Success -> result.metadata
                is TagParseResult.Error -> return PlaylistParseResult.Error(result.message)
            }
        }.let { dateRanges ->
            dateRangeDurationResolver.mapDateRanges(dateRanges)
        }

        return PlaylistParseResult.Success(dateRangeMetadata)
    }
}
