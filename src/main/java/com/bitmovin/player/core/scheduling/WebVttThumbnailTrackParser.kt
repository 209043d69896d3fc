/*
 * Loads a WebVTT thumbnail playlist through the loader and parses it into one single-quality
 * track. Every failure becomes a source warning plus an empty list instead of an exception.
 */
package com.bitmovin.player.core.scheduling

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.thumbnail3.PlaylistLoadResult
import com.bitmovin.player.core.thumbnail3.ThumbnailLoaderResult
import com.bitmovin.player.core.thumbnail3.ThumbnailTrack2
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader
import com.google.android.exoplayer2.text.SubtitleDecoderException
import java.io.IOException

internal class WebVttThumbnailTrackParser(
    private val loader: ThumbnailTrackLoader,
    private val webVttThumbnailParser: ThumbnailParser,
    private val deficiencyService: SourceEventListener,
) {

    /**
     * An IOException whose cause is a SubtitleDecoderException, which is how WebVttThumbnailParser
     * wraps decode errors, counts as a format problem; any other cause counts as a loading
     * failure.
     */
    private fun reportLoadFailure(e: IOException) {
        if (e.cause is SubtitleDecoderException) {
            logger.error("Could not parse thumbnail track", e)
            deficiencyService.onWarning(
                SourceEvent.Warning(
                    code = SourceWarningCode.UnsupportedCodecOrFormat,
                    message = "Could not parse thumbnail track",
                ),
            )
        } else {
            logger.error("Could not load thumbnail track", e)
            deficiencyService.onWarning(
                SourceEvent.Warning(
                    code = SourceWarningCode.ThumbnailLoadingFailed,
                    message = "Could not load thumbnail track",
                ),
            )
        }
    }

    /**
     * The playlist URL is passed to the parser so relative image paths resolve against it.
     */
    suspend fun parse(playlist: PlaylistLoadResult.WebVtt): List<ThumbnailTrack2> {
        return when (val result = loader.load(playlist.url)) {
            is ThumbnailLoaderResult.Success -> {
                try {
                    listOf(
                        ThumbnailTrack2.SingleQualityThumbnailTrack(
                            webVttThumbnailParser.parseThumbnails(result.data, playlist.url),
                        ),
                    )
                } catch (e: IOException) {
                    reportLoadFailure(e)
                    // Parse errors are logged and reported, and then the caller gets no track.
                    emptyList()
                }
            }

            is ThumbnailLoaderResult.Failure -> {
                // The loader's failure already carries its warning, which is forwarded unchanged.
                deficiencyService.onWarning(result.warning)
                emptyList()
            }
        }
    }
}
