/*
 * Turns the source found under sourceId into the MediaSource the player plays. A format-specific
 * factory is chosen by source type and builds the base source from the source's media item. DRM
 * and download-quality listeners are then attached, and the result is wrapped for the
 * SourceController. Finally it is merged with any external subtitle sources. The same
 * SourceController wraps the main source and receives the set of subtitle formats.
 */
package com.bitmovin.player.core.source

import android.os.Handler
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.drm3.DrmSessionErrorListener
import com.bitmovin.player.core.loading.SourceController
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.quality2.DownloadQualityEmitter
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.MediaSource

internal class DefaultMediaSourceProvider(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val mainHandler: Handler,
    private val sourceProvider: SourceProvider,
    private val mediaSourceListener: SourceController,
    private val dataSourceFactoryProvider: DrmStoreFactory,
    private val mediaSourceFactoryProvider: MediaSourceFactories,
    private val subtitleMediaSourceFactory: SubtitleTrackMapper,
    private val downloadQualityTranslator: DownloadQualityEmitter,
) : DataSourceFactory {

    override fun create(drmDataProvider: DrmSessionManagerProvider?): MediaSource {
        val source = sourceProvider.getSource(sourceId)
        val dataSourceFactoryHolder = dataSourceFactoryProvider.create(source)

        // The when covers all four SourceType values with no else branch. A null drmDataProvider
        // skips setDrmSessionManagerProvider, so the factory keeps whatever DRM setting it already
        // has.
        val mediaSourceFactory = when (source.sourceConfig.type) {
            SourceType.Dash -> mediaSourceFactoryProvider.createDashFactory(dataSourceFactoryHolder)
            SourceType.Hls -> mediaSourceFactoryProvider.createHlsFactory(dataSourceFactoryHolder)
            SourceType.Smooth -> mediaSourceFactoryProvider.createSsFactory(dataSourceFactoryHolder)
            SourceType.Progressive -> mediaSourceFactoryProvider.createProgressiveProvider(dataSourceFactoryHolder)
        }.apply { if (drmDataProvider != null) setDrmSessionManagerProvider(drmDataProvider) }

        val mediaSource = mediaSourceFactory.createMediaSource(createPlayerMediaSource(source, playerConfig))
        // Both listeners are called on mainHandler, and DRM session errors go to a listener bound
        // to this source's metadataStore.
        mediaSource.addDrmEventListener(mainHandler, DrmSessionErrorListener(source.metadataStore))
        mediaSource.addEventListener(mainHandler, downloadQualityTranslator)

        val wrappedMediaSource = wrapMediaSource(mediaSource, mediaSourceListener)

        // Subtitles load through the manifest data source factory. Tracks the mapper drops are
        // left out of both the format set and the merged source.
        val externalMediaSources = subtitleMediaSourceFactory.mapSubtitles(
            source.sourceConfig.subtitleTracks,
            dataSourceFactoryHolder.manifestDataSourceFactory,
        )

        mediaSourceListener.setMediaItems(externalMediaSources.map { it.format }.toSet())

        return wrappedMediaSource.withSubtitleSources(externalMediaSources)
    }

}
