/*
 * Makes ExoPlayer downloaders that read and write through one CacheDataSource.Factory, built on
 * the given cache and upstream source. Cache keys come from the content's resource identifier
 * callback when it has one. createDownloader sends WebVTT requests to ThumbnailDownloader, which
 * writes to the content's thumbnail VTT file through that same factory, and leaves every other
 * request to DefaultDownloaderFactory.
 */
package com.bitmovin.player.core.offline6

import com.bitmovin.player.core.media2.MimeType
import com.bitmovin.player.core.offline2.createKeyMapper
import com.bitmovin.player.core.offline2.getThumbVttFile
import com.bitmovin.player.core.thumbnail2.ThumbnailDownloader
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.concurrent.Executor

/**
 * A downloader factory whose downloaders write the downloaded data through a caching data source.
 *
 * WebVTT thumbnail requests get a [ThumbnailDownloader] instead.
 */
internal class CachedOfflineDownloaderFactory(
    private val offlineContent: OfflineContent,
    private val cache: Cache,
    private val upstreamDataSourceFactory: DataSource.Factory,
    executor: Executor
) : DefaultDownloaderFactory(
    CacheDataSource.Factory().apply {
        setCache(cache)
        setUpstreamDataSourceFactory(upstreamDataSourceFactory)
        /**
         * Without a callback no key factory is set, so CacheDataSource keeps its default keys;
         * with one, each DataSpec's key comes from the mapper that createKeyMapper builds.
         */
        offlineContent.resourceIdentifierCallback?.let { callback ->
            val keyMapper = createKeyMapper(callback)

            setCacheKeyFactory { dataSpec ->
                keyMapper(dataSpec)
            }
        }
    },
    executor
) {
    override fun createDownloader(request: DownloadRequest): Downloader {
        return when (request.mimeType) {
            // The factory is read back from DefaultDownloaderFactory's private field by
            // reflection; if the library has no field of that name, getDeclaredField throws when a
            // WebVTT downloader is created.
            MimeType.TextMimeType.WebVtt.mimeType -> ThumbnailDownloader(
                request.uri,
                offlineContent.getThumbVttFile(),
                cacheDataSourceFactory(),
            )

            else -> super.createDownloader(request)
        }
    }

    // The served engine's factory keeps its cache data source factory private.
    private fun cacheDataSourceFactory() = DefaultDownloaderFactory::class.java
        .getDeclaredField("cacheDataSourceFactory")
        .apply { isAccessible = true }
        .get(this) as CacheDataSource.Factory
}
