package com.bitmovin.player.core.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.core.metadata.EmsgDecoderProvider
import com.bitmovin.player.core.subtitle.TextDecoderFactory
import com.google.android.exoplayer2.m_2
import com.google.android.exoplayer2.o3_2
import j7.w_2
import u6.p_2
import w5.l_2
import w5.q_2
import x5.a_2
import x5.c_2
import x5.e_2
import x5.f_2

/**
 * Renderer factory that adds metadata, text and video renderers carrying player callbacks; each
 * override appends to the given list instead of returning a renderer.
 */
internal class VideoRendererFactory(
    context: Context,
    private val onMetadataDecodedListener: (a_2, Double, Int) -> Unit,
    private val onFrameRenderedBlock: () -> Unit,
    private val shouldApplyTtmlRegionWorkaround: () -> Boolean,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
) : m_2(context) {

    @Suppress("LongParameterList")
    override fun e(
        context: Context,
        output: e_2,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<o3_2>,
    ) {
        // Captured before adding, so it equals the index the new metadata renderer will have in
        // the list; decoded metadata is reported with that index.
        val rendererIndex = out.size
        val emsgDecoderProvider = EmsgDecoderProvider(
            c_2.a,
            { data, timeOffsetMs ->
                onMetadataDecodedListener(data, timeOffsetMs, rendererIndex)
            },
        )

        // Exactly one metadata renderer is added per call, which keeps the captured index matching
        // its position.
        out.add(
            f_2(
                output,
                outputLooper,
                emsgDecoderProvider,
            ),
        )
    }

    override fun g(
        context: Context,
        output: p_2,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<o3_2>,
    ) {
        // The TTML region check is passed as a function, so it is evaluated when decoding happens,
        // not once when the renderer is built.
        out.add(
            u6.q_2(
                output,
                outputLooper,
                TextDecoderFactory(shouldApplyTtmlRegionWorkaround),
            ),
        )
    }

    /**
     * Every video renderer built here reports rendered frames and applies the surface workaround
     * for the configured devices.
     */
    public override fun i(
        context: Context,
        codecAdapterFactory: l_2.b_2,
        mediaCodecSelector: q_2,
        allowedJoiningTimeMs: Long,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: w_2,
        maxDroppedFramesToNotify: Int,
    ) = SurfaceWorkaroundVideoRenderer(
        onFrameRenderedBlock = onFrameRenderedBlock,
        devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
        context = context,
        codecAdapterFactory = codecAdapterFactory,
        mediaCodecSelector = mediaCodecSelector,
        allowedJoiningTimeMs = allowedJoiningTimeMs,
        enableDecoderFallback = enableDecoderFallback,
        eventHandler = eventHandler,
        eventListener = eventListener,
        maxDroppedFramesToNotify = maxDroppedFramesToNotify,
    )
}
