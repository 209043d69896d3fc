package com.bitmovin.player.core.loading

import android.util.Pair

internal sealed class MediaSourceKey {

    data class Playlist(val uid: Any) : MediaSourceKey()
    data class Source(private val uid: Any) : MediaSourceKey()

    companion object {
        /**
         * Pair uids mark playlist periods; every other uid is treated as a plain source.
         */
        fun create(uid: Any): MediaSourceKey = when (uid) {
            is Pair<*, *> -> Playlist(uid)
            else -> Source(uid)
        }
    }
}
