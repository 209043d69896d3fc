package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.conversion.convertScteTagToScteMetadata
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist

/**
 * An SCTE-35 tag of an HLS media playlist: its attribute text (the attribute list after the tag
 * name's colon, else `NAME=value`, or the bare tag name) and its time in µs (the start of the
 * segment it precedes).
 */
internal data class ScteTag(val value: String, val timeUs: Long)

/** The tag names that carry SCTE-35 cues in HLS playlists. */
private val SCTE_TAG_PREFIXES = listOf("#EXT-X-SCTE35", "#EXT-OATCLS-SCTE35", "#EXT-X-CUE")

/** The start of an attribute list (`KEY=`), as opposed to a plain value such as a duration or base64 cue. */
private val ATTRIBUTE_LIST = Regex("^[A-Za-z0-9-]+=")

/**
 * The SCTE tags of this playlist, read from its tag lines (the engine keeps every tag line, but has
 * no SCTE tag type); each `#EXTINF` line moves the time on by its segment's duration.
 */
internal fun HlsMediaPlaylist.scteTags(): List<ScteTag> {
    var timeUs = 0L
    return tags.mapNotNull { line ->
        when {
            line.startsWith("#EXTINF:") -> {
                timeUs += (line.substringAfter(':').substringBefore(',').toDouble() * 1_000_000).toLong()
                null
            }
            SCTE_TAG_PREFIXES.any(line::startsWith) ||
                (line.startsWith("#EXT-X-DATERANGE:") && line.contains("SCTE35")) ->
                line.removePrefix("#").let { tag ->
                    val text = tag.substringAfter(':', "")
                    val value = if (ATTRIBUTE_LIST.containsMatchIn(text)) text else tag.replaceFirst(':', '=')
                    ScteTag(value, timeUs)
                }
            else -> null
        }
    }
}

/** The tags moved from playlist time onto the player's time, the window starting at [windowStartTimeMs]. */
internal fun alignToWindow(tags: List<ScteTag>, windowStartTimeMs: Long): List<ScteTag> =
    tags.map { it.copy(timeUs = it.timeUs + windowStartTimeMs * 1000) }

/** The metadata of the tags not in [seenTags] yet; they are added to it. */
internal fun List<ScteTag>.toUnseenMetadata(seenTags: MutableSet<ScteTag>): List<Metadata> =
    filter(seenTags::add).map(::convertScteTagToScteMetadata)
