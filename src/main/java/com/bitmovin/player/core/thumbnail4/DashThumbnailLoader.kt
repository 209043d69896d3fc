/*
 * Looks up the DASH image adaptation set of one manifest period and turns a requested time into a
 * thumbnail description. loadThumbnail checks the period index, finds the first image adaptation
 * set, and checks that the time lies in the period using DashThumbnailUtils. Among the
 * multi-segment image representations it picks the one whose single-tile size is nearest the
 * requested resolution. It then finds the segment covering the time, derives that segment's start,
 * duration and URL, and passes them with the tile grid to the ThumbnailFactory. Problems are
 * reported as ThumbnailResult.Failure, while a period without image adaptation yields
 * Success(null).
 */
package com.bitmovin.player.core.thumbnail4

import com.bitmovin.player.core.media2.Resolution
import com.bitmovin.player.core.media2.manhattanDistance
import com.bitmovin.player.core.media2.microsToSeconds
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.thumbnail3.ThumbnailFactory
import com.bitmovin.player.core.thumbnail3.ThumbnailPosition
import com.bitmovin.player.core.thumbnail3.ThumbnailSize
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.util.MimeTypes

internal class DashThumbnailLoader(private val thumbnailFactory: ThumbnailFactory) {

    /**
     * @param requestedTime in seconds
     * @param requestedResolution used for the selection of the optimal representation if multiple are available
     * @param selectBaseUrl returns the selected base URL
     */
    fun loadThumbnail(
        requestedTime: Double,
        requestedResolution: Resolution,
        manifest: DashManifest,
        periodIndex: Int,
        selectBaseUrl: (List<BaseUrl>) -> String,
    ): ThumbnailResult {
        // The index must address an existing period; an empty manifest makes every index invalid.
        if (periodIndex !in 0 until manifest.periodCount) {
            return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: Invalid period index.")
        }

        val period = manifest.getPeriod(periodIndex)
        // Only the first adaptation set of image type is used; if there is none, the result is
        // simply no thumbnail rather than an error.
        val imageAdaptationSet = period.adaptationSets.firstOrNull { it.type == C.TRACK_TYPE_IMAGE }
            ?: return ThumbnailResult.Success(null)

        // Only multi-segment representations of an image type qualify; if none
        // remain, selection below yields null and a Failure.
        val imageRepresentations = imageAdaptationSet.representations
            .filterIsInstance<Representation.MultiSegmentRepresentation>()
            .filter { MimeTypes.isImage(it.format.sampleMimeType) }

        // Holds the period duration in microseconds as returned by getPeriodDurationUs, or
        // C.TIME_UNSET when unknown, which the in-period check treats as open-ended.
        val periodDurationMs = manifest.getPeriodDurationUs(periodIndex)
        val availabilityStartTimeMs = manifest.availabilityStartTimeMs
        // The availability start time is converted to seconds and added to the period start; when
        // it is unset, 0 is used, so the period start alone counts.
        val offsetFromAvailabilityStartToPeriodStartMs = if (availabilityStartTimeMs != C.TIME_UNSET)
            availabilityStartTimeMs.millisToSeconds() else 0.0
        val dashPeriodStart = offsetFromAvailabilityStartToPeriodStartMs +
                period.startMs.millisToSeconds()

        if (!DashThumbnailUtils.isTimeInPeriod(requestedTime, dashPeriodStart, periodDurationMs)) {
            return ThumbnailResult.Failure(
                "Unable to retrieve DASH image adaptation thumbnail: " +
                        "Requested time %s is not within a period.".format(requestedTime),
            )
        }

        // choose representation based on provided resolution
        val selectedRepresentation = imageRepresentations
            .map { representation ->
                val tileGrid = DashThumbnailUtils.getTileGrid(representation)
                // Each candidate is ranked by the size of one tile, e.g. a 1280x720 sprite sheet
                // with a 5x5 grid gives 256x144, compared by Manhattan distance to the requested
                // resolution; on a tie minByOrNull keeps the first candidate.
                Resolution(
                    representation.format.width / tileGrid.first,
                    representation.format.height / tileGrid.second,
                ) to representation
            }
            .minByOrNull { (resolution, _) ->
                resolution.manhattanDistance(requestedResolution)
            }

        val (resolution, representation) = selectedRepresentation
            ?: return ThumbnailResult.Failure("Unable to retrieve DASH image adaptation thumbnail: No valid representation in image adaptation.")

        // The segment is looked up by time relative to the period start, e.g. requested 130 s with
        // a period start of 100 s searches at 30000 ms, which the engine takes in microseconds.
        val segmentNum = representation.getSegmentNum(
            C.msToUs(secondsToMillis(requestedTime) - secondsToMillis(dashPeriodStart)),
            periodDurationMs,
        )
        // The segment's time within the period is added back to the period start, e.g. a start of
        // 100 s plus a segment time of 30000000 µs gives 130 s.
        val currentTileStartTime = dashPeriodStart + microsToSeconds(
            representation.getTimeUs(
                segmentNum,
            ),
        )
        // The period duration is passed here as well, as in the segment lookup above.
        val currentTileDuration = microsToSeconds(
            representation.getDurationUs(
                segmentNum,
                periodDurationMs,
            ),
        )

        val currentTileGrid = DashThumbnailUtils.getTileGrid(representation)

        // The segment URL is resolved against the base URL string chosen by the caller's
        // selectBaseUrl callback.
        val segmentUrl = representation.getSegmentUrl(segmentNum)
        val baseUrls = representation.baseUrls
        val selectedBaseUrl = selectBaseUrl(baseUrls)
        val resolvedUrl = segmentUrl.resolveUriString(selectedBaseUrl)

        val thumbnail = thumbnailFactory.createThumbnail(
            requestedTime = requestedTime,
            size = ThumbnailSize(
                individualSize = resolution,
                columns = currentTileGrid.first,
                rows = currentTileGrid.second,
            ),
            positionInSpriteSheet = ThumbnailPosition(
                currentTileStartTime,
                currentTileDuration,
                resolvedUrl,
            ),
        )

        return ThumbnailResult.Success(thumbnail)
    }
}
