package com.bitmovin.player.core.request

import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.google.android.exoplayer2.source.smoothstreaming.b_2
import e7.s_2
import g7.e0_2
import g7.g_2
import g7.m_2
import g7.p0_2
import s6.a_2

/**
 * A factory for [b_2] instances.
 *
 * @param dataSourceFactory Creates the data sources used by the created [b_2]s to fetch media samples.
 */
internal class SsChunkSourceFactoryProvider(
    private val dataSourceFactory: m_2.a_2,
) : b_2.a_2 {

    /**
     * Builds a chunk source for one stream element. When the factory is an HttpDataSourceFactory,
     * the data source is tagged with that element's request type so its requests can be told
     * apart. Otherwise the factory's plain data source is used.
     */
    override fun a(
        manifestLoaderErrorThrower: e0_2,
        manifest: a_2,
        elementIndex: Int,
        trackSelection: s_2,
        transferListener: p0_2?,
        streamKeyProvider: g_2?,
    ): b_2 {
        // HTTP data sources are created for the request type of the stream element
        val dataSource = when (val currentDataSourceFactory = dataSourceFactory) {
            is HttpDataSourceFactory -> currentDataSourceFactory.createDataSource(
                RequestTypes.toRequestType(manifest, elementIndex))
            else -> currentDataSourceFactory.a()
        }

        // The transfer listener is optional. When it is null, the data source is used without
        // transfer reporting.
        if (transferListener != null) {
            dataSource.l(transferListener)
        }
        return com.google.android.exoplayer2.source.smoothstreaming.a_2(
            manifestLoaderErrorThrower,
            manifest,
            elementIndex,
            trackSelection,
            dataSource,
            streamKeyProvider
        )
    }
}
