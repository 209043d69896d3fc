/*
 * Turns one decoded WebVTT cue into a Thumbnail. The cue text names an image, optionally followed
 * by a '#' fragment whose letters x, y, w and h map by position to comma-separated integers.
 * Relative image paths are resolved against the directory of the track URI.
 */
package com.bitmovin.player.core.scheduling

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.microsToSeconds
import com.bitmovin.player.core.media2.toUri
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import java.util.Locale

// Relative thumbnail URIs are appended as a path to the base URI.
private fun Uri.toAbsoluteUri(baseUri: Uri): Uri =
    if (isAbsolute) this else baseUri.buildUpon().appendEncodedPath(this.toString()).build()

internal fun createThumbnail(cue: WebvttCueInfo, uri: String): Thumbnail? {
    return parseThumbnail(cue, uri)
}

@Suppress("SpreadOperator")
private fun parseThumbnail(cue: WebvttCueInfo, trackUri: String): Thumbnail? {
    val text = cue.cue.text
    // Blank cues yield null so callers can drop them.
    if (text == null || text.isBlank()) {
        return null
    }
    val raw = text.toString()

    // An empty entry is appended so that the fragment part is always present.
    val parts = raw.split("#", limit = 2) + listOf("")
    // For "s.jpg#xywh=0,0,160,90" url is "s.jpg" and cueItem is "xywh=0,0,160,90"; without a '#'
    // cueItem is empty and all four values stay -1.
    val url = parts[0]
    val cueItem = parts[1]

    var x = -1
    var y = -1
    var width = -1
    var height = -1

    if (cueItem.contains("=")) {
        val keyValue = cueItem.split("=", limit = 2)
        // zip stops at the shorter side, unknown letters are ignored and non-integer values keep
        // -1, so "xy=5,a" sets only x to 5.
        val keys = keyValue[0].lowercase(Locale.getDefault()).toCharArray()
        val values = keyValue[1].split(",")
        keys.zip(values)
            .forEach { (key, value) ->
                value.toIntOrNull()
                    ?.let { intValue ->
                        when (key) {
                            'x' -> x = intValue
                            'y' -> y = intValue
                            'w' -> width = intValue
                            'h' -> height = intValue
                        }
                    }
            }
    }

    // A track at "a/b/t.vtt" gives the base "a/b", so "s.jpg" becomes "a/b/s.jpg".
    return Thumbnail(
        microsToSeconds(cue.startTimeUs),
        microsToSeconds(cue.endTimeUs),
        x,
        y,
        width,
        height,
        url.toUri().toAbsoluteUri(trackUri.substringBeforeLast("/").toUri()),
        raw,
    )
}
