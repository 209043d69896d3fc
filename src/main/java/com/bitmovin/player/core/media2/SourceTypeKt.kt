/*
 * Infers the streaming format from a URL's file extension, accepting it at the end of the URL or
 * just before a query string, and ignoring case. The checks run in the order HLS, DASH,
 * progressive, Smooth; an unrecognised URL throws IllegalArgumentException.
 */
package com.bitmovin.player.core.media2

import com.bitmovin.player.api.source.SourceType

import java.util.regex.Pattern

fun detectSourceType(url: String): SourceType {
    val hls = Pattern.compile("\\.m3u8($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val dash = Pattern.compile("\\.mpd($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    val progressive = Pattern.compile("\\.(mp4|webm)($|\\?.*$)", Pattern.CASE_INSENSITIVE)
    // Smooth also accepts a trailing /Manifest, as in video.ism/Manifest?x=1.
    val smooth = Pattern.compile("\\.(ism|ismc)($|(/Manifest($|\\?.*$)|\\?.*$))", Pattern.CASE_INSENSITIVE)
    return when {
        hls.matcher(url).find() -> SourceType.Hls
        dash.matcher(url).find() -> SourceType.Dash
        progressive.matcher(url).find() -> SourceType.Progressive
        smooth.matcher(url).find() -> SourceType.Smooth
        else -> {
            throw IllegalArgumentException("Could not detect source type of provided URL: $url")
        }
    }
}
