package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.media.thumbnail.Thumbnail

/** Provides the thumbnails of one source's thumbnail track. */
internal interface AppSession {
    /** The thumbnail shown at [time] seconds, or null if the source has none there. */
    fun getThumbnail(time: Double): Thumbnail?

    /** Stops loading thumbnails. */
    fun release()
}
