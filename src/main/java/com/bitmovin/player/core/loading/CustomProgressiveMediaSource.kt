package com.bitmovin.player.core.loading

import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

/**
 * Differs from the default source by requesting a progressive-specific data source and creating
 * periods with the custom load error handling.
 */
internal class CustomProgressiveMediaSource(
    mediaItem: MediaItem,
    dataSourceFactory: DataSource.Factory,
    progressiveMediaExtractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: DrmSessionManager,
    loadableLoadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
) : ProgressiveMediaSource(
    mediaItem,
    dataSourceFactory,
    progressiveMediaExtractorFactory,
    drmSessionManager,
    loadableLoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes
) {
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long
    ): MediaPeriod {
        // An HttpDataSourceFactory receives the request type so progressive media requests can be
        // told apart; other factories get the plain call.
        val dataSource = when (val factory = dataSourceFactory) {
            is HttpDataSourceFactory -> {
                factory.createDataSource(HttpRequestType.MediaProgressive)
            }

            else -> {
                factory.createDataSource()
            }
        }

        // The transfer listener is set only once the source is prepared, so periods created before
        // that are not reported.
        transferListener?.apply { dataSource.addTransferListener(this) }

        // Passing this as the listener lets the source react to period updates, the same way the
        // default implementation does.
        return CustomProgressiveMediaPeriod(
            localConfiguration.uri,
            dataSource,
            progressiveMediaExtractorFactory.createProgressiveMediaExtractor(playerId),
            drmSessionManager,
            createDrmEventDispatcher(id),
            loadableLoadErrorHandlingPolicy,
            createEventDispatcher(id),
            this,
            allocator,
            localConfiguration.customCacheKey,
            continueLoadingCheckIntervalBytes
        )
    }

    /**
     * Overrides only media source creation so that every source built by the factory uses the
     * custom period.
     */
    class CustomProgressiveMediaSourceFactory(dataSourceFactory: DataSource.Factory) : ProgressiveMediaSource.Factory(dataSourceFactory) {
        override fun createMediaSource(mediaItem: MediaItem): ProgressiveMediaSource {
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
