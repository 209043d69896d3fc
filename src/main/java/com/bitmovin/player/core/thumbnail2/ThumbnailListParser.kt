/*
 * Adapts a thumbnail parser, WebVTT by default, to ExoPlayer's ParsingLoadable, so a loaded
 * thumbnail file becomes a list of Thumbnail.
 */
package com.bitmovin.player.core.thumbnail2

import android.net.Uri

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.scheduling.ThumbnailParser
import com.bitmovin.player.core.scheduling.WebVttThumbnailParser
import com.bitmovin.player.core.thumbnail3.readAllBytes
import com.google.android.exoplayer2.upstream.ParsingLoadable

import com.google.android.exoplayer2.text.webvtt.WebvttDecoder

import java.io.InputStream

internal class ThumbnailListParser(
    private val parser: ThumbnailParser = WebVttThumbnailParser(WebvttDecoder())
) : ParsingLoadable.Parser<@JvmSuppressWildcards List<Thumbnail>> {
    override fun parse(uri: Uri, inputStream: InputStream): List<Thumbnail> {
        // The whole stream is read into memory before parsing, and the URI is passed as a string.
        return parser.parseThumbnails(inputStream.readAllBytes(), uri.toString())
    }
}
