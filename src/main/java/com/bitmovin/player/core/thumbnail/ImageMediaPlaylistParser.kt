/*
 * Turns an image media playlist's variant list into adaptive thumbnail tracks. parse fetches each
 * variant's bytes through loadAsync and pairs the results with their variants by position. It
 * hands each loaded body to parseImageMediaPlaylist and keeps one track per successful parse, in
 * variant order. Load and parse failures are reported to the deficiency service as warnings and
 * that variant is dropped, so the result may be shorter than the input, or empty. Loading runs on
 * the IO dispatcher and parsing on the default dispatcher.
 */
package com.bitmovin.player.core.thumbnail

import android.net.Uri
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.media2.HeaderProvider
import com.bitmovin.player.core.media2.Resolution
import com.bitmovin.player.core.media2.toUri
import com.bitmovin.player.core.thumbnail3.PlaylistLoadResult
import com.bitmovin.player.core.thumbnail3.ThumbnailLoaderResult
import com.bitmovin.player.core.thumbnail3.ThumbnailTrack2
import com.bitmovin.player.core.thumbnail3.ThumbnailTrackLoader
import com.google.android.exoplayer2.util.ParsableByteArray
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class ImageMediaPlaylistParser(
    private val scopeProvider: ScopeProvider,
    private val loader: ThumbnailTrackLoader,
    private val deficiencyService: SourceEventListener,
    private val hlsManifestParser: HeaderProvider
) {

    suspend fun parse(
        playlist: PlaylistLoadResult.ImageMediaPlaylist
    ): List<ThumbnailTrack2.AdaptiveThumbnailTrack> = withContext(scopeProvider.dispatcherProvider.ioDispatcher) {
        val base = playlist.baseUri.toUri().getDirectory()
        val uris = playlist.playlists.map {
            loadAsync(it.uri.toUri().toAbsolute(base))
        }.awaitAll()

        val list = mutableListOf<ThumbnailTrack2.AdaptiveThumbnailTrack>()
        // zip depends on uris having the same order and size as playlist.playlists, which holds
        // because uris was mapped from that list.
        val variants = uris.zip(playlist.playlists)
        variants.forEach {
            // Variants whose playlist could not be loaded are skipped.
            val data = it.first ?: return@forEach
            val variant = it.second

            val uri = variant.uri.toUri()
            // The parser gets the variant's directory resolved against base, not the playlist URI
            // that was loaded, and toThumbnails later receives it as uri.
            val variantBase = uri.getDirectory()
            val variantUri = variantBase.toAbsolute(base)

            val result = parseImageMediaPlaylist(
                uri = variantUri,
                resolution = variant.resolution,
                data
            )

            when (result) {
                is ParseResult.Success -> {
                    list.add(
                        ThumbnailTrack2.AdaptiveThumbnailTrack(
                            result.data,
                            variant.resolution
                        )
                    )
                }
                is ParseResult.Failure -> deficiencyService.onWarning(result.warning)
            }
        }

        list
    }

    private suspend fun loadAsync(uri: Uri): Deferred<ByteArray?> = withContext(scopeProvider.dispatcherProvider.ioDispatcher) {
        async {
            // A failed load becomes a warning plus a null result, and parse then skips that
            // variant.
            when (val result = loader.load(uri.toString())) {
                is ThumbnailLoaderResult.Failure -> {
                    deficiencyService.onWarning(result.warning)
                    null
                }
                is ThumbnailLoaderResult.Success -> result.data
            }
        }
    }

    private suspend fun parseImageMediaPlaylist(
        uri: Uri,
        resolution: Resolution,
        array: ByteArray
    ): ParseResult = withContext(scopeProvider.dispatcherProvider.defaultDispatcher) {
        val source = ParsableByteArray()
        source.reset(array)

        val firstLine = source.readLine()
        // Only the first line is checked, after trimming, so " #EXTM3U" passes. An empty body
        // reads null here and fails.
        if (firstLine?.trim()?.startsWith("#EXTM3U") != true) {
            return@withContext ParseResult.Failure(
                SourceEvent.Warning(SourceWarningCode.UnsupportedCodecOrFormat,
                    "Missing playlist header.")
            )
        }

        // offset is the start time of the next segment, and builder collects tags until the URI
        // line that closes that segment.
        var offset = 0.0
        var builder = SegmentBuilder()
        var eof = false

        val segments = mutableListOf<PlaylistSegment>()

        while (!eof) {
            val line = source.readLine()?.trim()
            if (line == null) {
                break
            }
            if (line.isBlank()) {
                continue
            }
            if (line.startsWith("#EXT-X-PLAYLIST-TYPE")) {
                val type = parsePlaylistType(line)
                // Any type value other than 1 rejects the whole variant playlist, even if segments
                // were already collected.
                if (type != 1) {
                    return@withContext ParseResult.Failure(
                        SourceEvent.Warning(
                            SourceWarningCode.UnsupportedCodecOrFormat,
                            "Only VOD playlist type is supported."
                        )
                    )
                }
                continue
            } else if (line.startsWith("#EXT-X-GAP")) {
                builder.gap = true
                continue
            }
            if (line.startsWith("#EXTINF")) {
                builder.duration = parseDuration(line)
                continue
            }
            if (line.startsWith("#EXT-X-TILES")) {
                builder.tiles = parseTiles(hlsManifestParser, line)
                continue
            }
            // A line that is not a tag is a segment URI. With #EXTINF values of 4.0 and then 6.0,
            // the first segment starts at offset 0.0, the second at 4.0, and offset ends at 10.0.
            // The builder is replaced, so gap and tiles apply only to this segment.
            if (!line.startsWith("#")) {
                val segment =
                    PlaylistSegment(offset,
                        builder.duration,
                        builder.gap,
                        line,
                        builder.tiles)
                segments.add(segment)
                offset += builder.duration
                builder = SegmentBuilder()
                continue
            }
            // Unrecognised tags fall through and are ignored. After #EXT-X-ENDLIST no later lines
            // are read, and without that tag reading stops at the end of the data.
            if (line.startsWith("#EXT-X-ENDLIST")) {
                eof = true
                break
            }
        }

        val thumbnails = mutableListOf<Thumbnail>()
        // toThumbnails returns a collection for each segment, and these are appended in segment
        // order.
        for (segment in segments) {
            val thumbnail = toThumbnails(segment, resolution, uri)
            thumbnails.addAll(thumbnail)
        }
        return@withContext ParseResult.Success(thumbnails)
    }
}
