package com.bitmovin.player.core.thumbnail3

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

/**
 * Cuts the tile for a time out of a sprite sheet: the sheet's duration is shared evenly by its
 * tiles, filled row by row.
 */
internal class ThumbnailFactory {
    fun createThumbnail(
        requestedTime: Double,
        size: ThumbnailSize,
        positionInSpriteSheet: ThumbnailPosition,
    ): Thumbnail {
        val tileCount = size.columns * size.rows
        val tileDuration = positionInSpriteSheet.duration / tileCount
        val index = ((requestedTime - positionInSpriteSheet.startTime) / tileDuration).toInt()
            .coerceIn(0, tileCount - 1)
        val start = positionInSpriteSheet.startTime + index * tileDuration
        val x = index % size.columns * size.individualSize.width
        val y = index / size.columns * size.individualSize.height
        val width = size.individualSize.width
        val height = size.individualSize.height
        return Thumbnail(
            start,
            start + tileDuration,
            x,
            y,
            width,
            height,
            Uri.parse(positionInSpriteSheet.url),
            "${positionInSpriteSheet.url}#xywh=$x,$y,$width,$height",
        )
    }
}
