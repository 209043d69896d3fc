/*
 * Wraps each data source from the base factory in a SchemeRoutingDataSource, together with the
 * application context and the optional transfer listener. The request-type variant asks the base
 * for a typed source when the base is a RequestDataSourceFactory, and otherwise uses the base's
 * untyped createDataSource.
 */
package com.bitmovin.player.core.datasource

import android.content.Context
import com.bitmovin.player.api.network.HttpRequestType
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TransferListener

internal class ApplicationDataSourceFactory(
    context: Context,
    private val transferListener: TransferListener?,
    private val baseDataSourceFactory: DataSource.Factory,
) : HttpDataSourceFactory {

    private val appContext = context.applicationContext

    override fun createDataSource(httpRequestType: HttpRequestType): DataSource {
        return SchemeRoutingDataSource(
            appContext,
            transferListener,
            (baseDataSourceFactory as? RequestDataSourceFactory)
                ?.createDataSource(httpRequestType)
                ?: baseDataSourceFactory.createDataSource(),
        )
    }

    override fun createDataSource(): SchemeRoutingDataSource {
        return SchemeRoutingDataSource(
            appContext,
            transferListener,
            baseDataSourceFactory.createDataSource(),
        )
    }
}
