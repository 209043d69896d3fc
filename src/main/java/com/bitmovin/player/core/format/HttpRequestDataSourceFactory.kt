/*
 * Adapts a DataSource.Factory to HlsDataSourceFactory; when the wrapped factory is an
 * HttpDataSourceFactory, each data type becomes an HttpRequestType passed with the request,
 * otherwise the data type is dropped.
 */
package com.bitmovin.player.core.format

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.upstream.DataSource

internal class HttpRequestDataSourceFactory(
    private val dataSourceFactory: DataSource.Factory,
) : HlsDataSourceFactory {
    override fun createDataSource(dataType: Int): DataSource {
        if (dataSourceFactory is HttpDataSourceFactory) {
            // Maps the loader's data type to the request type reported to the HTTP layer
            val requestType = when (dataType) {
                // Unlisted data types also map to Unknown, so only 3 and 10001 to 10003 get a
                // specific type.
                0, 1 -> HttpRequestType.Unknown
                3 -> HttpRequestType.KeyHlsAes
                10001 -> HttpRequestType.MediaVideo
                10002 -> HttpRequestType.MediaAudio
                10003 -> HttpRequestType.MediaSubtitles
                else -> HttpRequestType.Unknown
            }
            return dataSourceFactory.createDataSource(requestType)
        }
        // Any other factory gets no request type, so the data type has no effect here.
        return dataSourceFactory.createDataSource()
    }
}
