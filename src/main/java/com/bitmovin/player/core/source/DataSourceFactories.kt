/*
 * Wires caching and request settings into a source's data source factories.
 * configureDataSourceFactories picks the cache case and then swaps cache-backed factories into the
 * holder in place. getHttpRequestType and configureBandwidthMeter turn source and player config
 * into a request type and bandwidth meter settings.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.datasource.HttpBandwidthState
import com.bitmovin.player.core.offline2.createKeyMapper
import com.bitmovin.player.core.offline3.SimpleCacheProvider

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.FileDataSource

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * An offline config is checked first and uses the cache for its cacheDir, with writes on and keys
 * mapped through its callback. Otherwise a non-null loadConfig is applied with isDownload set, and
 * with neither the factories stay uncached.
 */
internal fun configureDataSourceFactories(res: DataSourceFactoryHolder, sourceConfig: SourceConfig, loadConfig: Cache?) {
    when {
        sourceConfig is OfflineSourceConfig -> {
            res.applyToFactories(
                loadConfig = SimpleCacheProvider.getCache(sourceConfig.cacheDir),
                onDownloadCallback = sourceConfig.resourceIdentifierCallback,
            )
        }
        loadConfig != null -> {
            res.applyToFactories(
                loadConfig = loadConfig,
                isDownload = true,
            )
        }
    }
}

/**
 * Manifest and data factories are always wrapped; the variant factory only when set, so null stays
 * null.
 */
private fun DataSourceFactoryHolder.applyToFactories(loadConfig: Cache, onDownloadCallback: ResourceIdentifierCallback? = null, isDownload: Boolean = false) {
    this.manifestDataSourceFactory = createDataSourceFactory(manifestDataSourceFactory, loadConfig, onDownloadCallback, isDownload)
    this.variantDataSourceFactory = this.variantDataSourceFactory?.let {
        createDataSourceFactory(it, loadConfig, onDownloadCallback, isDownload)
    }
    this.dataDataSourceFactory = createDataSourceFactory(dataDataSourceFactory, loadConfig, onDownloadCallback, isDownload)
}

/**
 * Cached spans are read through FileDataSource and misses go to upstreamFactory; without a
 * callback the library's default cache keys apply.
 */
private fun createDataSourceFactory(upstreamFactory: DataSource.Factory, loadConfig: Cache, onDownloadCallback: ResourceIdentifierCallback?, isDownload: Boolean): CacheDataSource.Factory {
    return CacheDataSource.Factory().also { factory ->
        factory.setCache(loadConfig)
        factory.setUpstreamDataSourceFactory(upstreamFactory)
        factory.setCacheReadDataSourceFactory(FileDataSource.Factory())

        // With isDownload false, fetched data is written into the same cache; with true, the cache
        // is only read.
        if (!isDownload) {
            factory.setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(loadConfig))
        } else {
            // 2.19.1's factory writes through a default sink unless it is given none.
            factory.setCacheWriteDataSinkFactory(null)
        }

        onDownloadCallback?.let {
            val keyMapper = createKeyMapper(it)
            factory.setCacheKeyFactory(keyMapper)
        }
    }
}

/**
 * Every type other than these three maps to Unknown.
 */
internal fun getHttpRequestType(sourceConfig: SourceConfig): HttpRequestType {
    return when (sourceConfig.type) {
        SourceType.Dash -> HttpRequestType.ManifestDash
        SourceType.Hls -> HttpRequestType.ManifestHlsMaster
        SourceType.Smooth -> HttpRequestType.ManifestSmooth
        else -> HttpRequestType.Unknown
    }
}

// Missing or out-of-range values fall back to the defaults.
internal fun configureBandwidthMeter(bandwidthMeter: HttpBandwidthState, config: PlayerConfig) {
    // For example, null or -5 becomes 1000000, while 0 is kept.
    bandwidthMeter.setInitialBitrateEstimate(
        config.adaptationConfig.initialBandwidthEstimateOverride?.takeIf { it >= 0L } ?: 1000000L,
    )
    // For example, -1 or 0 becomes 2000, while 50 stays 50.
    bandwidthMeter.setSlidingWindowMaxWeight(
        config.tweaksConfig.bandwidthEstimateWeightLimit.takeIf { it > 0 } ?: 2000,
    )
}
