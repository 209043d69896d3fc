/*
 * Builds progressive media sources whose data sources are requested with the progressive request
 * type when the supplied factory is an HttpDataSourceFactory. CustomProgressiveMediaSourceFactory
 * stores a DRM provider and a load error policy set through the MediaSource.Factory setters. Its
 * createMediaSource resolves a DrmSessionManager for the item and hands everything to
 * CustomProgressiveMediaSource, which builds an engine ProgressiveMediaSource from them and wraps
 * it. Setters affect only sources created afterwards.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BundledExtractorsAdapter
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.WrappingMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Differs from the default source by requesting a progressive-specific data source; it wraps the
 * engine's final ProgressiveMediaSource, whose periods keep the engine's load error handling.
 */
internal class CustomProgressiveMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadableLoadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
) : WrappingMediaSource(
    ProgressiveMediaSource.Factory(
        {
            /**
             * Runs each time the engine asks for a data source; factories of any other type get a
             * data source created with no request type.
             */
            when (dataSourceFactory) {
                is HttpDataSourceFactory -> dataSourceFactory.createDataSource(HttpRequestType.MediaProgressive)
                else -> dataSourceFactory.createDataSource()
            }
        },
        progressiveMediaExtractorFactory,
        { drmSessionManager },
        loadableLoadErrorHandlingPolicy,
        continueLoadingCheckIntervalBytes
    ).createMediaSource(mediaItem)
) {
    /**
     * Overrides only media source creation so that every source built by the factory is the
     * custom source.
     */
    class CustomProgressiveMediaSourceFactory(private val dataSourceFactory: DataSource.Factory) : MediaSource.Factory {
        // The engine factory's defaults; ProgressiveMediaSource.Factory is final and keeps them private.
        private val progressiveMediaExtractorFactory = ProgressiveMediaExtractor.Factory { BundledExtractorsAdapter(DefaultExtractorsFactory()) }
        /**
         * Consulted per media item inside createMediaSource, so a replaced provider affects only
         * later sources.
         */
        private var drmSessionManagerProvider: DrmSessionManagerProvider = DefaultDrmSessionManagerProvider()
        private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
        /**
         * No setter changes this value, so every source uses the engine's default check interval.
         */
        private val continueLoadingCheckIntervalBytes = ProgressiveMediaSource.DEFAULT_LOADING_CHECK_INTERVAL_BYTES

        /**
         * apply returns this factory, so setter calls can be chained.
         */
        override fun setDrmSessionManagerProvider(provider: DrmSessionManagerProvider) = apply { drmSessionManagerProvider = provider }

        override fun setLoadErrorHandlingPolicy(policy: LoadErrorHandlingPolicy) = apply { loadErrorHandlingPolicy = policy }

        /**
         * CONTENT_TYPE_OTHER excludes DASH, HLS and SmoothStreaming, so only progressive content
         * is declared supported.
         */
        override fun getSupportedTypes() = intArrayOf(C.CONTENT_TYPE_OTHER)

        /**
         * The return type is narrowed to the custom source, while callers of the interface still
         * see a MediaSource.
         */
        override fun createMediaSource(mediaItem: MediaItem): CustomProgressiveMediaSource {
            // The DRM manager is fixed at this point and handed to the engine factory as a
            // provider that returns it for every item.
            return CustomProgressiveMediaSource(
                mediaItem,
                dataSourceFactory,
                progressiveMediaExtractorFactory,
                drmSessionManagerProvider.get(mediaItem),
                loadErrorHandlingPolicy,
                continueLoadingCheckIntervalBytes
            )
        }
    }
}
