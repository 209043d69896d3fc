/*
 * Resolves durations of END-ON-NEXT date ranges by searching the later entries in list order.
 * Ranges without that flag, or without a later match, pass through unchanged.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata

internal class DefaultDateRangeDurationResolver : DateRangeMapper {

    override fun mapDateRanges(metadata: List<DateRangeMetadata>): List<DateRangeMetadata> {
        return metadata.mapIndexed { index, dateRange ->
            // An END-ON-NEXT range lasts until the next range of the same class starts
            if (dateRange.endOnNext) {
                // Only entries after this one are searched, and the first later range with the
                // same class wins.
                val nextDateRangeWithMatchingClass = metadata.subList(
                    (index + 1).coerceAtMost(metadata.size),
                    metadata.size
                ).firstOrNull { nextRange ->
                    dateRange.classLabel == nextRange.classLabel
                }

                if (nextDateRangeWithMatchingClass != null) {
                    // Example: a range of class "ad" at 10.0 s, followed by the next "ad" range at
                    // 25.0 s, gets a duration of 15.0.
                    val duration = nextDateRangeWithMatchingClass.startDate - dateRange.startDate
                    return@mapIndexed dateRange.copy(duration = duration)
                }
            }

            dateRange
        }
    }
}
