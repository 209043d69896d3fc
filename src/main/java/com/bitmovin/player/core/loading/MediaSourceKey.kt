/*
 * Wraps a period uid as a key: an android.util.Pair uid becomes a PlaylistKey, and any other uid
 * becomes a SourceKey.
 */
package com.bitmovin.player.core.loading

import android.util.Pair

sealed class MediaSourceKey {

    data class PlaylistKey(val uid: Any) : MediaSourceKey()
    data class SourceKey(private val uid: Any) : MediaSourceKey()

    companion object {
        fun create(uid: Any): MediaSourceKey = when (uid) {
            is Pair<*, *> -> PlaylistKey(uid)
            else -> SourceKey(uid)
        }
    }
}
