/*
 * Translates ExoPlayer Format role and selection bit flags into player-facing values: a list of
 * DASH-scheme track roles, two boolean checks, and a score threshold for each MediaFilter. Each
 * role bit is tested on its own, so one format can yield several roles, always added in a fixed
 * order.
 */
package com.bitmovin.player.core.media

import com.bitmovin.player.api.media.MediaFilter
import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.core.quality2.TrackRole
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format

/**
 * Every role uses the DASH 2011 role scheme. A format with the main and commentary bits set yields
 * [Main, Commentary], and a format with no matching bits yields an empty list.
 */
internal fun Format.toMediaTrackRoles(): List<MediaTrackRole> {
    val roles = mutableListOf<MediaTrackRole>()
    if (roleFlags and C.ROLE_FLAG_MAIN != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Main.value))
    }
    if (roleFlags and C.ROLE_FLAG_ALTERNATE != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Alternate.value))
    }
    if (roleFlags and C.ROLE_FLAG_SUPPLEMENTARY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Supplementary.value))
    }
    if (roleFlags and C.ROLE_FLAG_COMMENTARY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Commentary.value))
    }
    if (roleFlags and C.ROLE_FLAG_DUB != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Dub.value))
    }
    if (roleFlags and C.ROLE_FLAG_EMERGENCY != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Emergency.value))
    }
    if (roleFlags and C.ROLE_FLAG_CAPTION != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Caption.value))
    }
    if (roleFlags and C.ROLE_FLAG_SUBTITLE != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Subtitle.value))
    }
    if (roleFlags and C.ROLE_FLAG_SIGN != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Sign.value))
    }
    if (roleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.Description.value))
    }
    // Role flag marking forced subtitles
    if (roleFlags and 0x100000 != 0) {
        roles.add(MediaTrackRole(schemeIdUri = "urn:mpeg:dash:role:2011", value = TrackRole.ForcedSubtitle.value))
    }
    if (roleFlags and C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY != 0) {
        roles.add(
            MediaTrackRole(
                schemeIdUri = "urn:mpeg:dash:role:2011",
                value = TrackRole.EnhancedAudioIntelligibility.value,
            ),
        )
    }
    // Returns a read-only copy instead of the mutable list being built.
    return roles.toList()
}

/**
 * True when the same bit used for ForcedSubtitle above is set, or when the forced selection flag
 * is set. Either one alone is enough.
 */
internal fun Format.isFlagged(): Boolean = roleFlags and 0x100000 == 0x100000 ||
    selectionFlags and C.SELECTION_FLAG_FORCED == C.SELECTION_FLAG_FORCED

/**
 * True only when the trick-play role bit is set.
 */
internal fun Format.isAccessibilityFlagged(): Boolean =
    roleFlags and C.ROLE_FLAG_TRICK_PLAY == C.ROLE_FLAG_TRICK_PLAY

/**
 * A score of 3 passes Loose but not Strict, while None accepts any score, including negative ones.
 */
internal fun MediaFilter.includes(score: Int): Boolean = when (this) {
    MediaFilter.Strict -> score >= 4
    MediaFilter.Loose -> score >= 3
    MediaFilter.None -> true
}
