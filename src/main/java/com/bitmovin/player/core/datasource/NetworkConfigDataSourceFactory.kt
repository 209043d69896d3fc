/*
 * Produces HTTP data sources that wrap a base source in a PreprocessingHttpDataSource carrying the
 * network config and the warning callback. The no-argument createDataSource uses the request type
 * given at construction. The typed variant passes its argument on to the base when the base is a
 * RequestDataSourceFactory, and otherwise takes the base's untyped source.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.NetworkConfig
import com.bitmovin.player.core.errors.SourceWarningListener
import com.google.android.exoplayer2.upstream.HttpDataSource

internal class NetworkConfigDataSourceFactory(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val networkConfig: NetworkConfig?,
    private val warningCallback: SourceWarningListener,
) : HttpDataSource.Factory, RequestDataSourceFactory {

    override fun createDataSource(): HttpDataSource {
        return createDataSource(dataSourceType)
    }

    /**
     * Stores the properties on the base factory and returns this factory, not the base.
     */
    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory =
        apply { baseDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties) }

    override fun createDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        val baseDataSource = (baseDataSourceFactory as? RequestDataSourceFactory)?.createDataSource(httpRequestType)
            ?: baseDataSourceFactory.createDataSource()

        return PreprocessingHttpDataSource(
            httpRequestType,
            baseDataSource,
            networkConfig,
            warningCallback,
        )
    }
}
