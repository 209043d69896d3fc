/*
 * Builds, for each source, the factories that load its manifests, variant playlists and media
 * data. Each chain is stacked the same way. An ApplicationDataSourceFactory sits over a
 * WrappingDataSourceFactory that tags the request type and reports downloads. Below that is a
 * NetworkConfigDataSourceFactory, over one HttpsFallbackDataSourceFactory shared by all chains.
 * The shared bandwidth meter is the transfer listener of the outer and HTTP layers, and network
 * warnings become source warning events. Caching is applied last, through
 * configureDataSourceFactories.
 */
package com.bitmovin.player.core.source

import android.content.Context

import com.bitmovin.player.core.errors.SourceWarningListener
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.R
import com.bitmovin.player.core.datasource.ApplicationDataSourceFactory
import com.bitmovin.player.core.datasource.HttpBandwidthState
import com.bitmovin.player.core.datasource.HttpsFallbackDataSourceFactory
import com.bitmovin.player.core.datasource.NetworkConfigDataSourceFactory
import com.bitmovin.player.core.datasource.WrappingDataSourceFactory
import com.bitmovin.player.core.datasource.TrackingDataSource
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.InternalSource

import com.google.android.exoplayer2.upstream.HttpDataSource

import com.google.android.exoplayer2.util.Util

internal class DefaultDataSourceFactoryProvider(
    private val context: Context,
    private val configService: ConfigService,
    private val bandwidthMeter: HttpBandwidthState,
) : DrmStoreFactory {
    /**
     * Each call builds fresh factories for the given source; only the context, config service and
     * bandwidth meter outlive it.
     */
    override fun create(source: InternalSource): DataSourceFactoryHolder {
        val config = configService.playerConfig
        // Runs on every create, so the shared meter takes the current player config before any new
        // factory reports transfers to it.
        configureBandwidthMeter(bandwidthMeter, config)
        val userAgent =
            Util.getUserAgent(context, context.getString(R.string.app_name))
        // Warnings from the HTTP and network config layers are re-emitted as SourceEvent.Warning
        // on this source's own event bus.
        val sourceWarningListener = SourceWarningListener { code, message ->
            source.eventBus.emit(
                SourceEvent.Warning(
                    code,
                    message,
                ),
            )
        }
        // Connect and read each time out after 8000 ms; one instance serves the manifest, data and
        // variant chains.
        val httpsFallbackDataSourceFactory = HttpsFallbackDataSourceFactory(
            /* userAgent = */ userAgent,
            /* transferListener = */ bandwidthMeter,
            /* connectTimeoutMs = */ 8000,
            /* readTimeoutMs = */ 8000,
            /* allowCrossProtocolRedirects = */ false,
            /* keepPostFor302Redirects (follows redirects) = */ true,
            /* warningSink = */ sourceWarningListener,
        )
        val manifestDataSourceFactoryBase = NetworkConfigDataSourceFactory(
            dataSourceType = getHttpRequestType(source.sourceConfig),
            baseDataSourceFactory = httpsFallbackDataSourceFactory,
            networkConfig = config.networkConfig,
            warningCallback = sourceWarningListener,
        )
        // The manifest chain's request type follows the source type, so a DASH source's requests
        // are tagged ManifestDash.
        val manifestDataSourceFactory = ApplicationDataSourceFactory(
            context = context,
            transferListener = bandwidthMeter,
            baseDataSourceFactory = createCustomizableFactory(
                getHttpRequestType(source.sourceConfig),
                customizableDataSourceFactory = manifestDataSourceFactoryBase,
                metricCallback = createDownloadListener(source.eventBus),
            ),
        )
        // Every request not made by the manifest or variant chains is tagged Unknown.
        val dataDataSourceFactoryBase = NetworkConfigDataSourceFactory(
            dataSourceType = HttpRequestType.Unknown,
            baseDataSourceFactory = httpsFallbackDataSourceFactory,
            networkConfig = config.networkConfig,
            warningCallback = sourceWarningListener,
        )
        val dataDataSourceFactory = ApplicationDataSourceFactory(
            context = context,
            transferListener = bandwidthMeter,
            baseDataSourceFactory = createCustomizableFactory(
                httpRequestType = HttpRequestType.Unknown,
                customizableDataSourceFactory = dataDataSourceFactoryBase,
                metricCallback = createDownloadListener(source.eventBus),
            ),
        )
        // Only HLS sources get a variant playlist chain; for others the variant factory is null,
        // and caching leaves it null.
        val variantDataSourceFactory = if (source.sourceConfig.type == SourceType.Hls) {
            ApplicationDataSourceFactory(
                context = context,
                transferListener = bandwidthMeter,
                baseDataSourceFactory = createCustomizableFactory(
                    httpRequestType = HttpRequestType.ManifestHlsVariant,
                    customizableDataSourceFactory = NetworkConfigDataSourceFactory(
                        dataSourceType = HttpRequestType.ManifestHlsVariant,
                        baseDataSourceFactory = httpsFallbackDataSourceFactory,
                        networkConfig = config.networkConfig,
                        warningCallback = sourceWarningListener,
                    ),
                    metricCallback = createDownloadListener(
                        source.eventBus,

                    ),
                ),
            )
        } else {
            null
        }
        // For offline sources this cache is ignored, because configureDataSourceFactories checks
        // the offline config first.
        val loadConfig = config.tweaksConfig.cache
        return DataSourceFactoryHolder(
            manifestDataSourceFactory = manifestDataSourceFactory,
            dataDataSourceFactory = dataDataSourceFactory,
            variantDataSourceFactory = variantDataSourceFactory,
        ).also { res ->
            configureDataSourceFactories(res, source.sourceConfig, loadConfig)
        }
    }

    /**
     * Pairs a request type and download listener with an HTTP factory; each chain gets its own
     * listener from createDownloadListener.
     */
    fun createCustomizableFactory(
        httpRequestType: HttpRequestType,
        customizableDataSourceFactory: HttpDataSource.Factory,
        metricCallback: TrackingDataSource.Listener,
    ): WrappingDataSourceFactory {
        return WrappingDataSourceFactory(
            httpRequestType,
            customizableDataSourceFactory,
            metricCallback,
        )
    }
}
