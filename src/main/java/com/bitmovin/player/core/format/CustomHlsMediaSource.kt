package com.bitmovin.player.core.format

import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.v1_2
import g7.b_2
import g7.c0_2
import g7.g_2
import i6.a0
import i6.i_2
import i6.y_2
import j5.v_2
import q6.k_2

internal class CustomHlsMediaSource(
    mediaItem: v1_2,
    dataSourceFactory: o6.g_2,
    extractorFactory: o6.h_2,
    compositeSequenceableLoaderFactory: i_2,
    cmcdConfiguration: g_2?,
    drmSessionManager: v_2,
    loadErrorHandlingPolicy: c0_2,
    playlistTracker: k_2,
    elapsedRealtimeOffsetMs: Long,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    timestampAdjusterInitializationTimeoutMs: Long,
) : HlsMediaSource(
    mediaItem,
    dataSourceFactory,
    extractorFactory,
    compositeSequenceableLoaderFactory,
    cmcdConfiguration,
    drmSessionManager,
    loadErrorHandlingPolicy,
    playlistTracker,
    elapsedRealtimeOffsetMs,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    timestampAdjusterInitializationTimeoutMs,
) {
    /**
     * Each period gets event and DRM dispatchers bound to its own period id.
     */
    override fun c(id: a0.b_2, allocator: b_2, startPositionUs: Long): y_2 {
        val eventDispatcher = w(id)
        val drmEventDispatcher = s(id)
        // The cmcd configuration is passed as null here even if the source was given one.
        return CustomHlsMediaPeriod(
            h,
            u,
            j,
            r4,
            null,
            l,
            drmEventDispatcher,
            m,
            eventDispatcher,
            allocator,
            k,
            n,
            o,
            q,
            A(),
            y,
        )
    }

    internal class HlsSourceFactory(hlsDataSourceFactory: o6.g_2) : HlsMediaSource.Factory(hlsDataSourceFactory) {
        /**
         * The media item must have a local configuration; checkNotNull throws otherwise.
         */
        override fun a(mediaItem: v1_2): HlsMediaSource {
            val localConfiguration = checkNotNull(mediaItem.b)
            var playlistParserFactory = e
            val streamKeys = localConfiguration.e
            // With stream keys present, the playlist parser is wrapped with them; with none, the
            // parser is used as is.
            if (!streamKeys.isEmpty()) {
                playlistParserFactory = q6.e_2(playlistParserFactory, streamKeys)
            }
            h?.a(mediaItem)
            // Returns the custom source so periods are created as CustomHlsMediaPeriod; cmcd
            // configuration is again null.
            return CustomHlsMediaSource(
                mediaItem,
                c,
                d,
                g,
                null,
                i.b(mediaItem),
                j,
                f.a(c, j, playlistParserFactory),
                n,
                k,
                l,
                m,
                o,
            )
        }
    }
}
