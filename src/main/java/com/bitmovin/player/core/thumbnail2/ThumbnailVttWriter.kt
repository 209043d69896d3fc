/*
 * Serializes thumbnails as WebVTT: a header line, then one cue per thumbnail whose timing is its
 * start and end, and whose text is its image URL.
 */
@file:JvmName("ThumbnailVttWriter")

package com.bitmovin.player.core.thumbnail2

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.MediaUtils.formatTime
import com.bitmovin.player.core.media2.parseSeconds

import java.io.OutputStream
import java.io.OutputStreamWriter

internal fun writeThumbnailVtt(stream: OutputStream?, thumbnails: List<Thumbnail>) {
    // use closes the writer, and with it the given stream, when writing ends, including when an
    // exception is thrown.
    OutputStreamWriter(stream).use { writer ->
        writer.write("WEBVTT\n")
        thumbnails.forEach {
            // The blank line separates each cue from the header or the previous cue, as WebVTT
            // requires.
            writer.write("\n")
            // start and end are parsed into seconds, then formatted by formatTime into cue
            // timestamps.
            writer.write("${
                formatTime(
                    it.start.parseSeconds()
                )
            } --> ${formatTime(it.end.parseSeconds())}"
            )
            writer.write("\n")
            writer.write(it.url.toString())
            writer.write("\n")
        }
        writer.flush()
    }
}
