/*
 * Builds the media source factories for DASH, HLS, Smooth Streaming and progressive sources from a
 * DataSourceFactoryHolder. Settings are read from configService.playerConfig when each factory is
 * made, so later config changes reach only factories built afterwards. The DASH, HLS and Smooth
 * Streaming factories share the injected loaderFactory. Warnings from the DASH manifest parser go
 * back out through eventEmitter.
 */
package com.bitmovin.player.core.source

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.dash.CustomDashMediaSource
import com.bitmovin.player.core.dash.DashMediaChunkSource
import com.bitmovin.player.core.dash2.BitmovinDashManifestParser
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.format.CustomHlsMediaSource
import com.bitmovin.player.core.format.HttpRequestDataSourceFactory
import com.bitmovin.player.core.loading.CompositeLoaderFactory
import com.bitmovin.player.core.loading.CustomProgressiveMediaSource
import com.bitmovin.player.core.media2.MediaUtils
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playlist.PlaylistTracker
import com.bitmovin.player.core.request.SmoothStreamingMediaSource
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

internal class DefaultMediaSourceFactoryProvider(
    private val configService: ConfigService,
    private val bitmovinDashMediaSourceTimeDelegate: CustomDashMediaSource.InjectionCallback,
    private val loaderFactory: CompositeLoaderFactory,
    private val baseUrlExclusionList: BaseUrlExclusionList,
    private val eventEmitter: EventEmitter3,
) : MediaSourceFactories {

    private fun createHlsPlaylistTracker(
        factoryHolder: DataSourceFactoryHolder,
        dataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
    ): HlsPlaylistTracker {
        // HLS needs the holder's variantDataSourceFactory to be non-null. Variant playlists load
        // through it, and the !! throws a NullPointerException when a tracker is built, not when
        // the HLS factory is created.
        return PlaylistTracker(
            dataSourceFactory,
            DefaultHlsDataSourceFactory(factoryHolder.variantDataSourceFactory!!),
            loadErrorHandlingPolicy,
            playlistParserFactory,
        )
    }

    /**
     * Passed as a function reference to BitmovinDashManifestParser, so each parser warning becomes
     * a SourceEvent.Warning emitted by the player.
     */
    private fun emitSourceWarning(code: SourceWarningCode, message: String) {
        eventEmitter.emit(SourceEvent.Warning(code, message))
    }

    override fun createProgressiveProvider(
        factoryHolder: DataSourceFactoryHolder,
    ): CustomProgressiveMediaSource.CustomProgressiveMediaSourceFactory {
        // Progressive media is read through the holder's manifest data source factory, and the
        // data factory is not used here.
        return CustomProgressiveMediaSource.CustomProgressiveMediaSourceFactory(factoryHolder.manifestDataSourceFactory)
    }

    override fun createSsFactory(factoryHolder: DataSourceFactoryHolder): SmoothStreamingMediaSource.SmoothStreamingMediaSourceFactory {
        return createSsChunkSourceFactory(factoryHolder)
            .setLoaderFactory(loaderFactory)
            .apply {
                // The offset is applied only when zero or positive. A value of -1, for example,
                // skips the call and leaves the factory's own live presentation delay.
                // MediaUtils.toMillis converts the value before it is set.
                val presentationDelay = configService.playerConfig.liveConfig.liveEdgeOffset
                if (presentationDelay >= 0) {
                    setLivePresentationDelayMs(MediaUtils.toMillis(presentationDelay))
                }
            }
    }

    override fun createDashFactory(factoryHolder: DataSourceFactoryHolder): CustomDashMediaSource.DashMediaSourceFactory {
        // Negative stale delays are ignored
        val staleDelay = configService.playerConfig.tweaksConfig.localDynamicDashWindowUpdateInterval
            ?.takeIf { it >= 0.0 }
            ?.let { secondsToMillis(it).toInt() }

        // DASH segments load through the holder's data factory, while createDashChunkSourceFactory
        // gives the manifest factory to the manifest.
        val dashChunkSourceFactory =
            DashMediaChunkSource.DefaultDashChunkSourceFactory(factoryHolder.dataDataSourceFactory)

        return createDashChunkSourceFactory(factoryHolder, dashChunkSourceFactory)
            .apply {
                // With any synchronization entries, UTC timing injection is turned off, the time
                // delegate becomes the injection callback, and the delay defaults to 100 ms.
                // Otherwise it defaults to 5000 ms. A non-negative staleDelay overrides either
                // default, while an interval of -2.0 becomes null, so 5000 ms applies without
                // synchronization.
                if (configService.playerConfig.liveConfig.synchronization.isNotEmpty()) {
                    setUtcInjectionEnabled(false)
                    setLivePresentationDelayMs(staleDelay ?: 100)
                    setInjectionCallback(bitmovinDashMediaSourceTimeDelegate)
                } else {
                    setLivePresentationDelayMs(staleDelay ?: 5000)
                }

                setManifestParser(BitmovinDashManifestParser(::emitSourceWarning))
                setLoaderFactory(loaderFactory)
                // The shared baseUrlExclusionList serves as the load error policy for this DASH
                // factory.
                setLoadErrorPolicy(baseUrlExclusionList)
            }
    }

    /**
     * The manifest factory is wrapped in HttpRequestDataSourceFactory, file-type sniffing follows
     * useFiletypeExtractorFallbackForHls, and chunkless preparation is disabled. The tracker
     * lambda captures factoryHolder, so every tracker it builds uses this holder's variant
     * factory.
     */
    override fun createHlsFactory(factoryHolder: DataSourceFactoryHolder): CustomHlsMediaSource.HlsSourceFactory {
        return CustomHlsMediaSource.HlsSourceFactory(HttpRequestDataSourceFactory(factoryHolder.manifestDataSourceFactory))
            .setExtractorFactory(createHlsExtractorFactory(configService.playerConfig.tweaksConfig.useFiletypeExtractorFallbackForHls))
            .setAllowChunklessPreparation(false)
            .setLoaderFactory(loaderFactory)
            .setPlaylistTrackerFactory { dataSourceFactory, loadErrorHandlingPolicy, playlistParserFactory ->
                createHlsPlaylistTracker(
                    factoryHolder,
                    dataSourceFactory,
                    loadErrorHandlingPolicy,
                    playlistParserFactory,
                )
            }
    }

}
