package com.bitmovin.player.core.thumbnail

import android.net.Uri
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.core.media2.HeaderProvider
import com.bitmovin.player.core.media2.Resolution
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import com.google.android.exoplayer2.util.UriUtil

internal sealed class ParseResult {
    data class Success(val data: List<Thumbnail>) : ParseResult()
    data class Failure(val warning: SourceEvent.Warning) : ParseResult()
}

/** An EXT-X-TILES tag: the size of one tile, the grid, and the time one tile covers (seconds). */
internal data class Tiles(val resolution: Resolution, val columns: Int, val rows: Int, val duration: Double?)

/** The tags collected for the next segment line. */
internal class SegmentBuilder {
    var duration: Double = 0.0
    var gap: Boolean = false
    var tiles: Tiles? = null
}

internal data class PlaylistSegment(
    val offset: Double,
    val duration: Double,
    val gap: Boolean,
    val uri: String,
    val tiles: Tiles?,
)

/** The engine's playlist type constant for "#EXT-X-PLAYLIST-TYPE:VOD" or ":EVENT", else unknown. */
internal fun parsePlaylistType(line: String): Int = when (line.substringAfter(":").trim()) {
    "VOD" -> HlsMediaPlaylist.PLAYLIST_TYPE_VOD
    "EVENT" -> HlsMediaPlaylist.PLAYLIST_TYPE_EVENT
    else -> HlsMediaPlaylist.PLAYLIST_TYPE_UNKNOWN
}

/** "#EXTINF:10.0," gives 10.0; an unreadable duration gives 0. */
internal fun parseDuration(line: String): Double =
    line.substringAfter(":").substringBefore(",").trim().toDoubleOrNull() ?: 0.0

/** "#EXT-X-TILES:RESOLUTION=320x180,LAYOUT=5x4,DURATION=1.0"; null without a readable RESOLUTION. */
internal fun parseTiles(hlsManifestParser: HeaderProvider, line: String): Tiles? {
    val attributes = hlsManifestParser.getHeaders(line.substringAfter(":"))
    val size = attributes["RESOLUTION"]?.let { TileLayoutParser.split(it) }?.mapNotNull { it.toIntOrNull() }
    if (size == null || size.size != 2) return null
    val layout = attributes["LAYOUT"]?.let { TileLayoutParser.split(it) }?.mapNotNull { it.toIntOrNull() }
    val (columns, rows) = if (layout != null && layout.size == 2) layout else listOf(1, 1)
    return Tiles(Resolution(size[0], size[1]), columns, rows, attributes["DURATION"]?.toDoubleOrNull())
}

/**
 * The tiles of a segment's image, row by row, each covering its share of the segment (or the tag's
 * DURATION); an image without tiles is one thumbnail of the variant's resolution, a gap none.
 */
internal fun toThumbnails(segment: PlaylistSegment, resolution: Resolution, uri: Uri): List<Thumbnail> {
    if (segment.gap) return emptyList()
    val url = UriUtil.resolve(uri.toString(), segment.uri)
    val end = segment.offset + segment.duration
    val tiles = segment.tiles
        ?: return listOf(Thumbnail(segment.offset, end, 0, 0, resolution.width, resolution.height, Uri.parse(url), url))
    val count = tiles.columns * tiles.rows
    val tileDuration = tiles.duration ?: (segment.duration / count)
    return (0 until count)
        .map { index -> index to segment.offset + index * tileDuration }
        .filter { (_, start) -> start < end }
        .map { (index, start) ->
            val x = index % tiles.columns * tiles.resolution.width
            val y = index / tiles.columns * tiles.resolution.height
            Thumbnail(
                start,
                minOf(start + tileDuration, end),
                x,
                y,
                tiles.resolution.width,
                tiles.resolution.height,
                Uri.parse(url),
                "$url#xywh=$x,$y,${tiles.resolution.width},${tiles.resolution.height}",
            )
        }
}

/** The uri up to and including its last "/", or empty when it has none. */
internal fun Uri.getDirectory(): Uri {
    val uri = toString()
    return Uri.parse(uri.substring(0, uri.lastIndexOf('/') + 1))
}

/** This uri resolved against [base] when it is relative. */
internal fun Uri.toAbsolute(base: Uri): Uri = if (isAbsolute) this else UriUtil.resolveToUri(base.toString(), toString())

/** An image stream tag of a multivariant playlist read into its image playlist, or why it could not be. */
internal sealed class ImageStreamResult {
    data class Success(val playlist: ImagePlaylist) : ImageStreamResult()
    data class Failure(val warning: SourceEvent.Warning) : ImageStreamResult()
}

/** "#EXT-X-IMAGE-STREAM-INF:BANDWIDTH=12000,RESOLUTION=320x180,URI="images/320.m3u8""; URI and RESOLUTION are required. */
internal fun HeaderProvider.parseImageStreamTag(tag: String): ImageStreamResult {
    val attributes = getHeaders(tag.substringAfter(":"))
    val uri = attributes["URI"]
    val size = attributes["RESOLUTION"]?.let { TileLayoutParser.split(it) }?.mapNotNull { it.toIntOrNull() }
    if (uri == null || size == null || size.size != 2) {
        return ImageStreamResult.Failure(
            SourceEvent.Warning(SourceWarningCode.ThumbnailParsingFailed, "Invalid image stream tag: $tag"),
        )
    }
    return ImageStreamResult.Success(ImagePlaylist(uri, Resolution(size[0], size[1])))
}
