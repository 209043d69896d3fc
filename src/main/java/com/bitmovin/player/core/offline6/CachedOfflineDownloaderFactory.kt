package com.bitmovin.player.core.offline6

import com.bitmovin.player.core.media2.MimeType
import com.bitmovin.player.core.offline2.ResourceKeyMapper
import com.bitmovin.player.core.offline2.getThumbVttFile
import com.bitmovin.player.core.thumbnail2.ThumbnailDownloader
import com.bitmovin.player.offline.OfflineContent
import g6.b_2
import g6.s_2
import g6.v_2
import g7.m_2
import java.util.concurrent.Executor

/**
 * A downloader factory whose downloaders write the downloaded data through a caching data source.
 *
 * WebVTT thumbnail requests get a [ThumbnailDownloader] instead.
 */
internal class CachedOfflineDownloaderFactory(
    private val offlineContent: OfflineContent,
    private val cache: h7.a_2,
    private val upstreamDataSourceFactory: m_2.a_2,
    executor: Executor
) : b_2(
    h7.c_2.c_3().apply {
        j(cache)
        n(upstreamDataSourceFactory)
        /**
         * Cache keys are remapped only when the content supplies a resource identifier callback;
         * otherwise default keys are used.
         */
        offlineContent.resourceIdentifierCallback?.let { callback ->
            val keyMapper = ResourceKeyMapper.createKeyMapper(callback)

            k { dataSpec ->
                keyMapper(dataSpec)
            }
        }
    },
    executor
) {
    override fun a(request: s_2): v_2 {
        // Requests are routed by MIME type: WebVTT thumbnails are written to the content's
        // thumbnail file, everything else goes through the cached downloaders.
        return when (request.c) {
            MimeType.TextMimeType.WebVtt.mimeType -> ThumbnailDownloader(
                request.b,
                getThumbVttFile(offlineContent),
                a,
            )

            else -> super.a(request)
        }
    }
}
