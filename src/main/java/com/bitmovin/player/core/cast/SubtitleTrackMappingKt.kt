/*
 * Converts subtitle tracks into Cast text tracks of the subtitles subtype. Each track carries its
 * label, URL, language, MIME type and role names. The list form uses each track's list position as
 * its id.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.api.media.MediaTrackRole
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.core.quality2.TrackRole
import com.google.android.gms.cast.MediaTrack

public fun SubtitleTrack.toMediaTrack(id: Long): MediaTrack {
    return MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
        .setName(label)
        .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
        .setContentId(url)
        .setLanguage(language)
        .setRoles(toRoleNames())
        .setContentType(mimeType ?: MediaUtils.getSubtitleMimeType(url))
        .build()
}

private fun SubtitleTrack.toRoleNames(): List<String> {
    // A forced track that lacks the forced-subtitle role gets one added, so it maps to
    // forced_subtitle. No duplicate is added when that role is already present.
    val trackRoles = roles.let { role ->
        if (isForced && role.none { it.value == TrackRole.ForcedSubtitle.value }) {
            role + MediaTrackRole("", TrackRole.ForcedSubtitle.value)
        } else {
            role
        }
    }

    // Known role values map to fixed names, and unknown or null values are dropped. For example,
    // roles Main plus an unknown value yield just "main".
    return trackRoles.mapNotNull { mediaTrackRole ->
        when (val roleValue: String? = mediaTrackRole.value) {
            TrackRole.Main.value -> "main"
            TrackRole.Alternate.value -> "alternate"
            TrackRole.Supplementary.value -> "supplementary"
            TrackRole.Commentary.value -> "commentary"
            TrackRole.Dub.value -> "dub"
            TrackRole.Emergency.value -> "emergency"
            TrackRole.Caption.value -> "caption"
            TrackRole.Subtitle.value -> "subtitle"
            TrackRole.Sign.value -> "sign"
            TrackRole.Description.value -> "description"
            TrackRole.ForcedSubtitle.value -> "forced_subtitle"
            else -> null
        }
    }
}

/**
 * Ids follow list order, so the first track gets 0 and the second gets 1.
 */
public fun List<SubtitleTrack>.toMediaTracks(): List<MediaTrack> {
    return mapIndexed { index, mediaTrack ->
        mediaTrack.toMediaTrack(index.toLong())
    }
}
