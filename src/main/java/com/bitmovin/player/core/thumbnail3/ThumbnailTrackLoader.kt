package com.bitmovin.player.core.thumbnail3

/**
 * Loads a thumbnail track or playlist whole; failures come back as [ThumbnailLoaderResult.Failure].
 */
interface ThumbnailTrackLoader {
    suspend fun load(url: String): ThumbnailLoaderResult
}
