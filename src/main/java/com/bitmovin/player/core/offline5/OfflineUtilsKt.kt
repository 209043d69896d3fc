/*
 * Helpers for offline DRM handling built on ExoPlayer download and manifest types. The
 * selectFormat extensions search a DownloadHelper's periods and track groups, or a SmoothStreaming
 * manifest's stream elements, for the first Format that carries DRM init data. createSource builds
 * a DrmLicenseUpdateTask whose callbacks discard their input. The DashManifest helpers resolve a
 * StreamKey to a representation or to an adaptation set's type.
 */
package com.bitmovin.player.core.offline5

import android.util.Pair
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.dash.manifest.Representation
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The logger is named after DrmLicenseUpdateTask, so its output shows up under that class rather than this
 * file.
 */
internal val logger: Logger = LoggerFactory.getLogger(DrmLicenseUpdateTask::class.java)

// No-op listeners passed to the created DrmLicenseUpdateTask
@Suppress("UNUSED_PARAMETER")
private fun ignoreSourceWarning(code: SourceWarningCode, message: String) {
}

@Suppress("UNUSED_PARAMETER")
private fun ignoreOfflineWarning(code: OfflineWarningCode, message: String) {
}

@Suppress("UNUSED_PARAMETER")
private fun ignoreMessage(message: String) {
}

internal fun createSource(offlineContent: OfflineContent, userAgent: String, streamKeys: List<StreamKey>): DrmLicenseUpdateTask {
    return DrmLicenseUpdateTask(
        offlineContent,
        userAgent,
        false,
        streamKeys,
        ::ignoreSourceWarning,
        ::ignoreMessage,
        ::ignoreOfflineWarning
    )
}

/**
 * Scans formats in index order and returns the first one whose drmInitData is set, or null if the
 * group has none.
 */
private fun TrackGroup.firstFormatWithSettings(): Format? {
    return (0 until length).firstNotNullOfOrNull { index ->
        this.getFormat(index).takeIf { it.drmInitData != null }
    }
}

private fun TrackGroupArray.selectFormat(): Format? {
    val adaptionSets = 0 until length

    // mapNotNull evaluates every track group before firstOrNull picks a result, so the result
    // comes from the lowest-indexed group that has a DRM format.
    return adaptionSets.mapNotNull { index ->
        val trackGroup = this.get(index)

        trackGroup.firstFormatWithSettings()
    }.firstOrNull()
}

internal fun DownloadHelper.selectFormat(): Format? {
    // The same pattern across periods: the lowest-indexed period that yields a DRM format wins.
    return (0 until periodCount).mapNotNull { index ->
        val trackGroup = this.getTrackGroups(index)

        trackGroup.selectFormat()
    }.firstOrNull()
}

internal fun SsManifest.selectFormat(): Format? {
    return this.streamElements
        .flatMap { it.formats.toList() }
        .find { it.drmInitData != null }
}

/**
 * Null-safe accessors for android.util.Pair that yield null for a null pair instead of throwing.
 */
internal val <F, S> Pair<F, S>?.first: F?
    get() = this?.first
internal val <F, S> Pair<F, S>?.second: S?
    get() = this?.second

/**
 * Indexes period, then adaptation set, then representation using the key's periodIndex, groupIndex
 * and streamIndex; list access throws for an out-of-range index.
 */
internal fun DashManifest.period(streamKey: StreamKey): Representation {
    return getPeriod(streamKey.periodIndex).adaptationSets.get(streamKey.groupIndex).representations.get(streamKey.streamIndex)
}

/**
 * Returns the type value of the adaptation set reached through the key's period and group index.
 */
internal fun DashManifest.adaptationSetId(streamKey: StreamKey): Int {
    return getPeriod(streamKey.periodIndex).adaptationSets.get(streamKey.groupIndex).type
}
