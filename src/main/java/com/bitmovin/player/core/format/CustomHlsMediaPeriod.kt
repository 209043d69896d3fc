/*
 * Overrides the base period's y so that every stream it builds loads through a
 * DataTypeMappingDataSourceFactory keyed by the track type. y maps the track type with
 * ExtractorTypeMapper, builds o6.f_2 from inherited fields and the wrapped factory, then returns a
 * PlayerHlsStream built from that result and further inherited fields. The constructor forwards
 * all its arguments to l_2 unchanged and in the same order.
 */
package com.bitmovin.player.core.format

import android.net.Uri
import com.google.android.exoplayer2.n1_2
import d5.p1_2
import g7.c0_2
import g7.g_2
import g7.p0_2
import g7.b_2
import i6.h0_2
import i6.i_2
import j5.m_2
import j5.u_2
import j5.v_2
import o6.l_2
import o6.q_2
import q6.k_2

internal class CustomHlsMediaPeriod(
    extractorFactory: o6.h_2,
    playlistTracker: k_2,
    dataSourceFactory: o6.g_2,
    transferListener: p0_2?,
    cmcdConfiguration: g_2?,
    drmSessionManager: v_2,
    drmEventDispatcher: u_2.a_2,
    loadErrorHandlingPolicy: c0_2,
    eventDispatcher: h0_2.a_2,
    allocator: b_2,
    compositeSequenceableLoaderFactory: i_2,
    allowChunklessPreparation: Boolean,
    metadataType: Int,
    useSessionKeys: Boolean,
    playerId: p1_2,
    timestampAdjusterInitializationTimeoutMs: Long,
) : l_2(
    extractorFactory,
    playlistTracker,
    dataSourceFactory,
    transferListener,
    cmcdConfiguration,
    drmSessionManager,
    drmEventDispatcher,
    loadErrorHandlingPolicy,
    eventDispatcher,
    allocator,
    compositeSequenceableLoaderFactory,
    allowChunklessPreparation,
    metadataType,
    useSessionKeys,
    playerId,
    timestampAdjusterInitializationTimeoutMs,
) {
    override fun y(
        uid: String,
        trackType: Int,
        playlistUrls: Array<Uri>,
        playlistFormats: Array<n1_2>,
        muxedAudioFormat: n1_2?,
        muxedCaptionFormats: List<n1_2>?,
        overridingDrmInitData: Map<String, m_2>,
        positionUs: Long,
    ): q_2 {
        // The mapped value replaces data type 1 in the data source requests made through the
        // wrapped factory below.
        val extractorType = ExtractorTypeMapper.map(trackType)
        // Inherited field c is wrapped rather than passed as is, so only requests of data type 1
        // change; the last argument is passed as null.
        val chunkSource = o6.f_2(
            a, b,
            playlistUrls,
            playlistFormats,
            DataTypeMappingDataSourceFactory(extractorType, c),
            d,
            k,
            w,
            muxedCaptionFormats,
            q,
            null,
        )
        // positionUs and muxedAudioFormat reach the stream exactly as y received them, alongside
        // the chunk source built above.
        return PlayerHlsStream(
            uid,
            trackType,
            u,
            chunkSource,
            overridingDrmInitData,
            i,
            positionUs,
            muxedAudioFormat,
            e,
            f,
            g,
            h,
            n,
        )
    }
}
