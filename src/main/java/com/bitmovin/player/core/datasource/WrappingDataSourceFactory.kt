/*
 * Produces HTTP data sources that wrap a base source in a TrackingDataSource with the optional
 * listener. The untyped createDataSource uses the request type fixed at construction. The typed
 * variant asks the base for a typed source when the base is a RequestDataSourceFactory, and
 * otherwise uses the base's untyped source.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.network.HttpRequestType
import com.google.android.exoplayer2.upstream.HttpDataSource

internal class WrappingDataSourceFactory(
    private val dataSourceType: HttpRequestType,
    private val baseDataSourceFactory: HttpDataSource.Factory,
    private val preprocessorFactory: TrackingDataSource.Listener?,
) : HttpDataSource.Factory, RequestDataSourceFactory {

    override fun createDataSource(): HttpDataSource {
        return createDataSource(dataSourceType)
    }

    /**
     * Forwards the properties to the base and returns this factory.
     */
    override fun setDefaultRequestProperties(defaultRequestProperties: Map<String, String>): HttpDataSource.Factory =
        apply { baseDataSourceFactory.setDefaultRequestProperties(defaultRequestProperties) }

    override fun createDataSource(httpRequestType: HttpRequestType): HttpDataSource {
        val baseDataSource = (baseDataSourceFactory as? RequestDataSourceFactory)?.createDataSource(httpRequestType)
            ?: baseDataSourceFactory.createDataSource()

        return TrackingDataSource(
            httpRequestType,
            baseDataSource,
            preprocessorFactory,
        )
    }
}
