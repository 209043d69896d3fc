/*
 * Converts a loaded track's bytes and its URI into thumbnails.
 */
package com.bitmovin.player.core.scheduling

import com.bitmovin.player.api.media.thumbnail.Thumbnail

internal fun interface ThumbnailParser {
    fun parseThumbnails(byteArray: ByteArray, uri: String): List<Thumbnail>
}
