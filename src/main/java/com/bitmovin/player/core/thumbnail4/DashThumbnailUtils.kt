/*
 * Helpers for DASH thumbnails that read the tile grid of an image representation and check whether
 * a time in seconds falls within a period.
 */
package com.bitmovin.player.core.thumbnail4

import com.bitmovin.player.core.media2.microsToSeconds
import com.bitmovin.player.core.thumbnail.TileLayoutParser
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.Representation

internal object DashThumbnailUtils {
    private val thumbnailTileSchemes =
        listOf("http://dashif.org/thumbnail_tile", "http://dashif.org/guidelines/thumbnail_tile")

    fun getTileGrid(representation: Representation): Pair<Int, Int> {
        return parseTileGrid(representation)
    }

    /**
     * @param time in seconds
     * @param offset in seconds
     */
    fun isTimeInPeriod(time: Double, offset: Double, duration: Long): Boolean {
        return checkTimeInPeriod(time, offset, duration)
    }

    private fun parseTileGrid(representation: Representation): Pair<Int, Int> {
        // The first essential property with either tile scheme URI supplies the layout, and its
        // value is split by TileLayoutParser.
        val descriptor = representation.essentialProperties.firstOrNull { it.schemeIdUri in thumbnailTileSchemes }
        val layoutString = descriptor?.value

        val split = layoutString?.let { TileLayoutParser.split(it) }

        // The first split part gives the columns and the last gives the rows, e.g. parts [10, 5]
        // mean 10 columns by 5 rows; a part that is not an integer makes toInt throw.
        return if (layoutString != null && split != null) {
            Pair(
                split.first().toInt(),
                split.last().toInt(),
            )
        } else {
            // single thumbnail
            Pair(1, 1)
        }
    }

    /**
     * @param thumbnailTime in seconds
     * @param dashPeriodStart in seconds
     * @param periodDuration in microseconds
     */
    private fun checkTimeInPeriod(thumbnailTime: Double, dashPeriodStart: Double, periodDuration: Long): Boolean {
        // Both bounds are inclusive: with a start of 100 s and a duration of 60000000 µs, times
        // from 100 to 160 s pass; an unset duration accepts any time from the start onward.
        return (
            thumbnailTime >= dashPeriodStart &&
                (
                    periodDuration == C.TIME_UNSET ||
                        thumbnailTime <= dashPeriodStart + microsToSeconds(periodDuration)
                    )
            )
    }
}
