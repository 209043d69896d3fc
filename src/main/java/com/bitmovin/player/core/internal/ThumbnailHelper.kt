package com.bitmovin.player.core.internal

import android.net.Uri
import com.bitmovin.player.api.media.thumbnail.Thumbnail

/**
 * Copies a [Thumbnail] with its image at another [Uri] (e.g. a downloaded local file).
 */
internal object ThumbnailHelper {
    @JvmStatic
    fun copyWithUri(thumbnail: Thumbnail, uri: Uri): Thumbnail = thumbnail.copy(url = uri)
}
