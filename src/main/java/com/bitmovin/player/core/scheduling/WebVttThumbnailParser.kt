package com.bitmovin.player.core.scheduling

import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.google.android.exoplayer2.text.SubtitleDecoderException
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo
import com.google.android.exoplayer2.text.webvtt.WebvttDecoder
import java.io.IOException

internal class WebVttThumbnailParser(private val webVttDecoder: WebvttDecoder) : ThumbnailParser {
    override fun parseThumbnails(byteArray: ByteArray, uri: String): List<Thumbnail> {
        // Decoder failures are rethrown as IOException with the original as cause, which lets
        // callers tell a parse error from a load error.
        return try {
            webVttDecoder.decodeCues(byteArray)
                .mapNotNull { webVttCue ->
                    createThumbnail(webVttCue, uri)
                }
        } catch (e: SubtitleDecoderException) {
            throw IOException(e)
        }
    }
}

/**
 * The engine decodes on its own thread behind its public buffer queue; each span between two event
 * times gives the cues showing in it, with that span as their times.
 */
private fun WebvttDecoder.decodeCues(bytes: ByteArray): List<WebvttCueInfo> = synchronized(this) {
    val input = dequeueInputBuffer()!!
    input.ensureSpaceForWrite(bytes.size)
    input.data!!.put(bytes)
    input.flip()
    queueInputBuffer(input)
    var output = dequeueOutputBuffer()
    while (output == null) {
        Thread.sleep(1)
        output = dequeueOutputBuffer()
    }
    try {
        (0 until output.eventTimeCount - 1).flatMap { i ->
            val startUs = output.getEventTime(i)
            output.getCues(startUs).map { WebvttCueInfo(it, startUs, output.getEventTime(i + 1)) }
        }
    } finally {
        output.release()
    }
}
