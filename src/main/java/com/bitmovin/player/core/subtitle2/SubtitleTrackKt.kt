/*
 * Converts the formats of a track group into subtitle tracks and checks whether a source config
 * declares a given track id. Each format with an id becomes a track labelled by the formatter. The
 * label from the source config is then applied, and finally the forced-subtitle callback, so the
 * callback sees the final label.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.ForcedSubtitleCallback
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.core.loading.toMediaSourceList
import com.bitmovin.player.core.media.isFlagged
import com.bitmovin.player.core.media.toMediaTrackRoles
import com.bitmovin.player.core.media3.TrackLabeler
import com.bitmovin.player.core.quality2.TrackLabelFormatter
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup

/**
 * Formats whose id is null are dropped in buildSubtitleTracks before conversion, which is what
 * keeps the id!! in toSubtitleTrack from throwing.
 */
internal fun getSubtitleTracks(
    trackGroup: TrackGroup,
    sourceConfig: SourceConfig,
    forcedSubtitleCallback: ForcedSubtitleCallback?,
    trackLabelFormatter: TrackLabelFormatter,
) = buildSubtitleTracks(trackGroup, sourceConfig, forcedSubtitleCallback, trackLabelFormatter)

/**
 * Matching uses only the id, so a config track with the same id but a different url or label still
 * counts as contained.
 */
internal fun SourceConfig.containsSubtitleTrack(subtitleTrack: SubtitleTrack) = containsSubtitleTrackId(this, subtitleTrack)

private fun buildSubtitleTracks(
    trackGroup: TrackGroup,
    sourceConfig: SourceConfig,
    forcedSubtitleCallback: ForcedSubtitleCallback?,
    trackLabelFormatter: TrackLabelFormatter,
) = trackGroup.toMediaSourceList()
    .filter { it.id != null }
    .map { it.toSubtitleTrack(sourceConfig, forcedSubtitleCallback, trackLabelFormatter) }

/**
 * The mime type goes into the mimeType field; url is always empty and isDefault always false.
 */
private fun Format.toSubtitleTrack(
    sourceConfig: SourceConfig,
    forcedSubtitleCallback: ForcedSubtitleCallback?,
    trackLabelFormatter: TrackLabelFormatter,
): SubtitleTrack {
    // isForced starts from the format's flags, but a non-null callback replaces that value
    // afterwards.
    return SubtitleTrack(
        url = "",
        mimeType = sampleMimeType,
        label = trackLabelFormatter.format(this),
        id = id!!,
        isDefault = false,
        language = language,
        isForced = isFlagged(),
        roles = toMediaTrackRoles(),
    ).applySourceConfigLabel(sourceConfig)
        .applyForcedCallback(forcedSubtitleCallback)
}

/**
 * Copies a track while overriding only the named fields; the original track's controller is always
 * carried over into the copy.
 */
private fun createSubtitleTrack(
    subtitleTrack: SubtitleTrack,
    url: String? = subtitleTrack.url,
    label: String? = subtitleTrack.label,
    id: String = subtitleTrack.id,
    isDefault: Boolean = subtitleTrack.isDefault,
    roles: List<MediaTrackRole> = subtitleTrack.roles,
    language: String? = subtitleTrack.language,
    mimeType: String? = subtitleTrack.mimeType,
    isForced: Boolean = subtitleTrack.isForced,
) = SubtitleTrack(url, mimeType, label, id, isDefault, language, isForced, roles, subtitleTrack.controller)

private fun containsSubtitleTrackId(sourceConfig: SourceConfig, subtitleTrack: SubtitleTrack) =
    sourceConfig.subtitleTracks.any { subtitleTrackSourceConfig ->
        subtitleTrackSourceConfig.id == subtitleTrack.id
    }

/**
 * With a null callback the same instance is returned unchanged; otherwise the callback's answer
 * wins even if the format was flagged.
 */
private fun SubtitleTrack.applyForcedCallback(forcedSubtitleCallback: ForcedSubtitleCallback?) = forcedSubtitleCallback?.let {
    createSubtitleTrack(
        subtitleTrack = this,
        isForced = it.isForced(this),
    )
} ?: this

private fun SubtitleTrack.applySourceConfigLabel(sourceConfig: SourceConfig): SubtitleTrack {
    val label = TrackLabeler.getLabel(sourceConfig, this)

    // An unchanged label returns the existing instance, so no copy is made.
    if (label == this.label) return this

    return createSubtitleTrack(
        subtitleTrack = this,
        label = label,
    )
}
