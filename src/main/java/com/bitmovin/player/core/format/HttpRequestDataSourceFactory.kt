package com.bitmovin.player.core.format

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import g7.m_2
import o6.g_2

internal class HttpRequestDataSourceFactory(
    private val dataSourceFactory: m_2.a_2,
) : g_2 {
    /**
     * Only an HttpDataSourceFactory receives a request type; any other factory is called without
     * the data type.
     */
    override fun a(dataType: Int): m_2 {
        if (dataSourceFactory is HttpDataSourceFactory) {
            // Maps the loader's data type to the request type reported to the HTTP layer
            val requestType = when (dataType) {
                // Data types with no listed request type, including 0 and 1, are reported as
                // Unknown.
                0, 1 -> HttpRequestType.Unknown
                3 -> HttpRequestType.KeyHlsAes
                10001 -> HttpRequestType.MediaVideo
                10002 -> HttpRequestType.MediaAudio
                10003 -> HttpRequestType.MediaSubtitles
                else -> HttpRequestType.Unknown
            }
            return dataSourceFactory.createDataSource(requestType)
        }
        return dataSourceFactory.a()
    }
}
