/*
 * Creates a DefaultSsChunkSource for one stream element, giving it a new data source from
 * dataSourceFactory. When that factory is an HttpDataSourceFactory, the data source is made for
 * the element's request type taken from RequestTypes; any other factory uses its plain
 * createDataSource. Each call yields a new data source used only by the returned chunk source.
 */
package com.bitmovin.player.core.request

import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * A factory for [SsChunkSource] instances.
 *
 * @param dataSourceFactory Creates the data sources used by the created [SsChunkSource]s to fetch media samples.
 */
internal class SsChunkSourceFactoryProvider(
    private val dataSourceFactory: DataSource.Factory,
) : SsChunkSource.Factory {

    /**
     * streamKeyProvider, typed CmcdConfiguration?, is handed unchanged, null included, to
     * DefaultSsChunkSource as its last argument.
     */
    override fun createChunkSource(
        manifestLoaderErrorThrower: LoaderErrorThrower,
        manifest: SsManifest,
        elementIndex: Int,
        trackSelection: ExoTrackSelection,
        transferListener: TransferListener?,
        streamKeyProvider: CmcdConfiguration?,
    ): SsChunkSource {
        // HTTP data sources are created for the request type of the stream element
        val dataSource = when (val currentDataSourceFactory = dataSourceFactory) {
            is HttpDataSourceFactory -> currentDataSourceFactory.createDataSource(
                RequestTypes.requestTypeAt(manifest, elementIndex))
            else -> currentDataSourceFactory.createDataSource()
        }

        // The listener is attached before the data source reaches the chunk source, so transfers
        // of every chunk it loads are reported; with null, no listener is added.
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener)
        }
        return DefaultSsChunkSource(
            manifestLoaderErrorThrower,
            manifest,
            elementIndex,
            trackSelection,
            dataSource,
            streamKeyProvider
        )
    }
}
