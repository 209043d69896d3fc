package com.bitmovin.player.core.request

import com.bitmovin.player.core.dash.CustomDashMediaSource.BitmovinLoadErrorPolicy
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider
import com.google.android.exoplayer2.source.CompositeSequenceableLoaderFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.WrappingMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsChunkSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.ParsingLoadable

/**
 * A SmoothStreaming media source around the engine's (final) [SsMediaSource]; its manifest loads
 * give up on connection failures.
 */
internal class SmoothStreamingMediaSource(
    mediaSource: SsMediaSource,
) : WrappingMediaSource(mediaSource) {
    /**
     * A factory for [SmoothStreamingMediaSource] objects.
     */
    class SmoothStreamingMediaSourceFactory(
        chunkSourceFactory: SsChunkSource.Factory,
        dataSourceFactory: DataSource.Factory?,
    ) : MediaSource.Factory {
        // Manifest connection failures give up (DONT_RETRY_FATAL) in place of the engine's retry
        // decision; all other manifest load errors keep the default handling.
        private val factory = SsMediaSource.Factory(chunkSourceFactory, dataSourceFactory)
            .setLoadErrorHandlingPolicy(BitmovinLoadErrorPolicy(DefaultLoadErrorHandlingPolicy()))
        private var j: ParsingLoadable.Parser<out SsManifest>? = null
        private var f: CmcdConfiguration.Factory? = null

        /**
         * Returns a new [SmoothStreamingMediaSource] using the current parameters.
         *
         * @param mediaItem The [MediaItem].
         * @return The new [SmoothStreamingMediaSource].
         *
         * @throws IllegalStateException if [MediaItem.localConfiguration] is null.
         */
        override fun createMediaSource(mediaItem: MediaItem): SmoothStreamingMediaSource {
            // A parser factory already set on the builder is used as is; otherwise the engine's
            // factory takes the default parser, wrapped with the media item's stream keys.
            val manifestParserFactory: ParsingLoadable.Parser<out SsManifest>? = j
            // The media item must carry local configuration; checkNotNull throws
            // IllegalStateException otherwise, as documented above.
            checkNotNull(mediaItem.localConfiguration)
            manifestParserFactory?.let { factory.setManifestParser(it) }
            f?.createCmcdConfiguration(mediaItem)
            // The engine's factory gets no CMCD factory and no manifest, so the manifest is
            // always loaded over the network with the parser chosen above.
            return SmoothStreamingMediaSource(factory.createMediaSource(mediaItem))
        }

        override fun getSupportedTypes(): IntArray = factory.supportedTypes

        override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider) =
            apply { factory.setDrmSessionManagerProvider(drmSessionManagerProvider) }

        override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy) =
            apply { factory.setLoadErrorHandlingPolicy(BitmovinLoadErrorPolicy(loadErrorHandlingPolicy)) }

        override fun setCmcdConfigurationFactory(cmcdConfigurationFactory: CmcdConfiguration.Factory) =
            apply { f = cmcdConfigurationFactory }

        fun setManifestParser(manifestParser: ParsingLoadable.Parser<out SsManifest>) = apply { j = manifestParser }

        fun setLoaderFactory(loaderFactory: CompositeSequenceableLoaderFactory) =
            apply { factory.setCompositeSequenceableLoaderFactory(loaderFactory) }

        fun setLivePresentationDelayMs(livePresentationDelayMs: Long) =
            apply { factory.setLivePresentationDelayMs(livePresentationDelayMs) }
    }
}
