package com.bitmovin.player.core.source

import com.bitmovin.player.core.dash.CustomDashMediaSource
import com.bitmovin.player.core.dash.DashMediaChunkSource
import com.bitmovin.player.core.format.HlsExtractorFactory
import com.bitmovin.player.core.request.SmoothStreamingMediaSource
import com.bitmovin.player.core.request.SsChunkSourceFactoryProvider

internal fun createDashChunkSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
    chunkSourceFactory: DashMediaChunkSource.DefaultDashChunkSourceFactory,
): CustomDashMediaSource.DashMediaSourceFactory {
    // Chunks load through the chunk source factory given here, the manifest through the manifest
    // factory.
    return CustomDashMediaSource.DashMediaSourceFactory(
        chunkSourceFactory,
        factoryHolder.manifestDataSourceFactory,
    )
}

internal fun createHlsExtractorFactory(sniff: Boolean): HlsExtractorFactory {
    // The first argument is fixed at 4; the sniff flag comes from the streaming config.
    return HlsExtractorFactory(4, sniff)
}

internal fun createSsChunkSourceFactory(
    factoryHolder: DataSourceFactoryHolder,
): SmoothStreamingMediaSource.SmoothStreamingMediaSourceFactory {
    // The chunk source provider reads through the data factory, and the manifest factory is used
    // for the manifest.
    return SmoothStreamingMediaSource.SmoothStreamingMediaSourceFactory(
        SsChunkSourceFactoryProvider(factoryHolder.dataDataSourceFactory),
        factoryHolder.manifestDataSourceFactory,
    )
}
