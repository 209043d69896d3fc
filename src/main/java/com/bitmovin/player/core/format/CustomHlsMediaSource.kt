/*
 * Wraps each media source built by the engine's HlsMediaSource.Factory in a CustomHlsMediaSource.
 * HlsSourceFactory holds one engine factory for its whole lifetime. Each setter forwards its value
 * to that factory and returns this for chaining, except setCmcdConfigurationFactory, which keeps
 * its value locally. createMediaSource checks the item, delegates to the engine factory and wraps
 * the result, so setters must run before it for their values to reach the sources it builds.
 */
package com.bitmovin.player.core.format

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.WrappingMediaSource
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory as EngineHlsExtractorFactory

/**
 * An HLS media source around the engine's (final) [HlsMediaSource]; 2.19.1's HlsMediaPeriod is
 * final, so its periods are the engine's own.
 */
internal class CustomHlsMediaSource(
    mediaSource: HlsMediaSource,
) : WrappingMediaSource(mediaSource) {
    internal class HlsSourceFactory(hlsDataSourceFactory: HlsDataSourceFactory) : MediaSource.Factory {
        /**
         * Created once per HlsSourceFactory, so every source it builds shares the settings
         * forwarded to it.
         */
        private val factory = HlsMediaSource.Factory(hlsDataSourceFactory)
        /**
         * Set only by setCmcdConfigurationFactory and null until then.
         */
        private var h: CmcdConfiguration.Factory? = null

        override fun createMediaSource(mediaItem: MediaItem): CustomHlsMediaSource {
            // Throws IllegalStateException when the item has no local configuration, before any
            // other work.
            checkNotNull(mediaItem.localConfiguration)
            // With stream keys present, the engine's factory wraps the playlist parser with them;
            // with none, the parser is used as is.
            h?.createCmcdConfiguration(mediaItem)
            // The engine's factory gets no CMCD factory, so the cmcd configuration is again null.
            return CustomHlsMediaSource(factory.createMediaSource(mediaItem))
        }

        /**
         * Reports the engine factory's types, so this factory claims exactly what
         * HlsMediaSource.Factory supports.
         */
        override fun getSupportedTypes(): IntArray = factory.supportedTypes

        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) =
            apply { factory.setDrmSessionManagerProvider(drmSessionManagerProvider) }

        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) =
            apply { factory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy) }

        /**
         * Unlike the other setters this never reaches the engine factory; the value is only stored
         * in h.
         */
        override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory) =
            apply { h = cmcdConfigurationFactory }

        /**
         * This and the three setters below pass their value straight to the engine factory and
         * return this.
         */
        fun setExtractorFactory(extractorFactory: EngineHlsExtractorFactory) =
            apply { factory.setExtractorFactory(extractorFactory) }

        fun setAllowChunklessPreparation(allowChunklessPreparation: Boolean) =
            apply { factory.setAllowChunklessPreparation(allowChunklessPreparation) }

        fun setLoaderFactory(loaderFactory: CompositeSequenceableLoaderFactory) =
            apply { factory.setCompositeSequenceableLoaderFactory(loaderFactory) }

        fun setPlaylistTrackerFactory(playlistTrackerFactory: HlsPlaylistTracker.Factory) =
            apply { factory.setPlaylistTrackerFactory(playlistTrackerFactory) }
    }
}
