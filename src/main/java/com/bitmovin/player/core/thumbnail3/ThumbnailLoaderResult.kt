/*
 * Outcome of loading a thumbnail: either the raw image bytes, or a SourceEvent warning on failure.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.api.event.SourceEvent

sealed class ThumbnailLoaderResult {
    data class Success(val data: ByteArray) : ThumbnailLoaderResult() {
        /**
         * Compares the array contents, because a data class would compare ByteArray by reference;
         * hashCode follows the same contents, so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!data.contentEquals(other.data)) return false

            return true
        }

        override fun hashCode(): Int {
            return data.contentHashCode()
        }
    }
    data class Failure(val warning: SourceEvent.Warning) : ThumbnailLoaderResult()
}
