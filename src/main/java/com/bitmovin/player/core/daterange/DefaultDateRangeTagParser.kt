/*
 * Validates one EXT-X-DATERANGE tag line and builds its metadata, returning an Error with a
 * message at the first rule broken. The checks run in a fixed order: the required ID and
 * START-DATE, date parsing, END-DATE ordering, the END-ON-NEXT constraints, then non-negative
 * durations.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.core.media2.HeaderProvider
import com.bitmovin.player.core.media2.millisToSeconds
import com.google.android.exoplayer2.util.Util

internal class DefaultDateRangeTagParser(
    private val hlsManifestParser: HeaderProvider,
) : ProviderFactory {

    override fun createByKey(data: String): TagParseResult {
        val tagContent = data.removePrefix("#EXT-X-DATERANGE:")
        val attributes = hlsManifestParser.getHeaders(tagContent)

        val id = attributes["ID"] ?: return TagParseResult.Error("Missing required attribute \"ID\".")

        val startDateString = attributes["START-DATE"]
            ?: return TagParseResult.Error("Missing required attribute \"START-DATE\".")

        // Util.parseXsDateTime yields epoch milliseconds and throws on malformed input.
        // runCatching turns that into an Error, and a good value is converted to seconds.
        val startDate = runCatching { Util.parseXsDateTime(startDateString).millisToSeconds() }.getOrElse {
            return TagParseResult.Error("Invalid \"START-DATE\": $startDateString.")
        }

        val endDateString = attributes["END-DATE"]
        val endDate: Double? = endDateString?.let { dateString ->
            runCatching { Util.parseXsDateTime(dateString).millisToSeconds() }.getOrElse {
                return TagParseResult.Error("Invalid \"END-DATE\": $dateString.")
            }
        }

        // Equal dates pass this check.
        if (endDate != null && endDate < startDate) {
            return TagParseResult.Error("\"END-DATE\" must be greater or equal to \"START-DATE\".")
        }

        // Only the presence of END-ON-NEXT matters, and its value is never read.
        val endOnNext = attributes.containsKey("END-ON-NEXT")
        val classAttribute = attributes["CLASS"]

        if (endOnNext && classAttribute == null) {
            return TagParseResult.Error("\"END-ON-NEXT\" attribute without \"CLASS\" attribute.")
        }

        // A DURATION that is not a number becomes null and is treated as absent rather than
        // rejected. For example, "abc" passes while "-1" fails below.
        val durationAttribute = attributes["DURATION"]?.toDoubleOrNull()

        // If a DATERANGE tag with an END-ON-NEXT attribute contains either
        // the DURATION or END-DATE attribute, the instance is non-conforming.
        if (endOnNext && (durationAttribute != null || endDate != null)) {
            return TagParseResult.Error(
                "A tag with an \"END-ON-NEXT\" attribute MUST NOT contain \"DURATION\" or\n" +
                    " \"END-DATE\" attributes.",
            )
        }

        if (durationAttribute != null && durationAttribute < 0) {
            return TagParseResult.Error("\"DURATION\" must not be negative.")
        }

        // PLANNED-DURATION gets the same lenient number parsing as DURATION. It is stored as given
        // and takes no part in the computed duration.
        val plannedDurationAttribute = attributes["PLANNED-DURATION"]?.toDoubleOrNull()

        if (plannedDurationAttribute != null && plannedDurationAttribute < 0) {
            return TagParseResult.Error("\"PLANNED-DURATION\" must not be negative.")
        }

        // Only attributes whose names start with "X-" are kept as client attributes, with their
        // names and values unchanged.
        val customAttributes = attributes.filterKeys { key ->
            key.startsWith("X-")
        }

        val duration = DateRangeDurations.calculate(
            durationAttribute = durationAttribute,
            startDate = startDate,
            endDate = endDate,
        )

        return TagParseResult.Success(
            DateRangeMetadata(
                id = id,
                classLabel = classAttribute,
                startDate = startDate,
                duration = duration,
                plannedDuration = plannedDurationAttribute,
                endOnNext = endOnNext,
                clientAttributes = customAttributes,
            ),
        )
    }
}
