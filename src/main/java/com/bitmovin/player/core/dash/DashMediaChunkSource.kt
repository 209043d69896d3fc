/*
 * Creates DASH chunk sources through a factory that ExoPlayer's DASH pipeline calls for each
 * track, with a subclass that hands everything on to DefaultDashChunkSource unchanged. The factory
 * builds one fresh data source per chunk source. When the configured factory is an
 * HttpDataSourceFactory, that data source gets a request type derived from the track type. The
 * factory then attaches the optional transfer listener and passes its bufferSegments setting as
 * the maximum segments per load. All other arguments are forwarded as received.
 */
package com.bitmovin.player.core.dash

import com.bitmovin.player.core.datasource.HttpDataSourceFactory
import com.bitmovin.player.core.loading.AppPreferences
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor
import com.google.android.exoplayer2.source.chunk.ChunkExtractor
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.DashChunkSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.trackselection.ExoTrackSelection
import com.google.android.exoplayer2.upstream.CmcdConfiguration
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoaderErrorThrower
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Every argument is passed positionally to the superclass, so reordering these parameters would
 * silently swap same-typed values such as the Int periodIndex, trackType and maxSegmentsPerLoad.
 */
internal class DashMediaChunkSource(
    chunkExtractorFactory: ChunkExtractor.Factory,
    manifestLoaderErrorThrower: LoaderErrorThrower,
    manifest: DashManifest,
    baseUrlExclusionList: BaseUrlExclusionList,
    periodIndex: Int,
    adaptationSetIndices: IntArray,
    trackSelection: ExoTrackSelection,
    trackType: Int,
    dataSource: DataSource,
    elapsedRealtimeOffset: Long,
    maxSegmentsPerLoad: Int,
    enableEventMessageTrack: Boolean,
    closedCaptionFormats: MutableList<Format>,
    playerTrackEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
    playerId: PlayerId,
    cmcdConfiguration: CmcdConfiguration?,
) : DefaultDashChunkSource(
    chunkExtractorFactory,
    manifestLoaderErrorThrower,
    manifest,
    baseUrlExclusionList,
    periodIndex,
    adaptationSetIndices,
    trackSelection,
    trackType,
    dataSource,
    elapsedRealtimeOffset,
    maxSegmentsPerLoad,
    enableEventMessageTrack,
    closedCaptionFormats,
    playerTrackEmsgHandler,
    playerId,
    cmcdConfiguration
) {

    /**
     * By default it uses the bundled chunk extractor and one segment per load; bufferSegments
     * becomes maxSegmentsPerLoad of every chunk source it creates.
     */
    class DefaultDashChunkSourceFactory(
        private val dataSourceFactory: DataSource.Factory,
        private val chunkExtractorFactory: ChunkExtractor.Factory = BundledChunkExtractor.FACTORY,
        private val bufferSegments: Int = 1
    ) : DashChunkSource.Factory {
        /**
         * The caller supplies neither a data source nor a segments-per-load value, so both come
         * from this factory's own state.
         */
        override fun createDashChunkSource(
            manifestLoaderErrorThrower: LoaderErrorThrower,
            manifest: DashManifest,
            baseUrlExclusionList: BaseUrlExclusionList,
            periodIndex: Int,
            adaptationSetIndices: IntArray,
            trackSelection: ExoTrackSelection,
            trackType: Int,
            elapsedRealtimeOffset: Long,
            enableEventMessageTrack: Boolean,
            closedCaptionFormats: MutableList<Format>,
            playerEmsgHandler: PlayerEmsgHandler.PlayerTrackEmsgHandler?,
            transferListener: TransferListener?,
            playerId: PlayerId,
            cmcdConfiguration: CmcdConfiguration?
        ): DashChunkSource {
            // The type check decides which overload is used: an HttpDataSourceFactory receives the
            // request type mapped from trackType by AppPreferences.toHttpRequestType, and any
            // other factory creates a data source with no arguments.
            val dataSource =
                if (dataSourceFactory is HttpDataSourceFactory) dataSourceFactory.createDataSource(
                    AppPreferences.toHttpRequestType(trackType)
                )
                else dataSourceFactory.createDataSource()

            // The listener is attached before the chunk source exists, so its very first load is
            // reported. A null listener leaves the data source untouched.
            transferListener?.let { dataSource.addTransferListener(it) }

            // transferListener is not passed on here; it reaches loading only through the data
            // source above.
            return DashMediaChunkSource(
                chunkExtractorFactory,
                manifestLoaderErrorThrower,
                manifest,
                baseUrlExclusionList,
                periodIndex,
                adaptationSetIndices,
                trackSelection,
                trackType,
                dataSource,
                elapsedRealtimeOffset,
                bufferSegments,
                enableEventMessageTrack,
                closedCaptionFormats,
                playerEmsgHandler,
                playerId,
                cmcdConfiguration
            )
        }
    }
}
