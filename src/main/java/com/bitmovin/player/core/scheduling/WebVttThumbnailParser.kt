package com.bitmovin.player.core.scheduling

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import d7.h_2
import u6.k_2
import java.io.IOException

internal class WebVttThumbnailParser(private val webVttDecoder: h_2) : ThumbnailParser {
    override fun parseThumbnails(byteArray: ByteArray, uri: String): List<Thumbnail> {
        // Decoder failures are rethrown as IOException with the original as cause, which lets
        // callers tell a parse error from a load error.
        return try {
            webVttDecoder.A(byteArray, byteArray.size, true).a
                .mapNotNull { webVttCue ->
                    createThumbnail(webVttCue, uri)
                }
        } catch (e: k_2) {
            throw IOException(e)
        }
    }
}
