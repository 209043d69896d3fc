/*
 * Renderer factory that replaces the base metadata, text and video renderers with its own: a
 * metadata renderer whose decoded samples are reported with the renderer's position in the output
 * list, a text renderer given the TTML region flag supplier, and a single
 * SurfaceWorkaroundVideoRenderer. None of the overrides call the base implementation, so only the
 * renderers added here end up in out. A FrameRenderedHandler set through onFrameRenderedBlock only
 * affects video renderers built after it is set, because i reads the field when it constructs each
 * one.
 */
package com.bitmovin.player.core.renderer

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.core.exoplayer.FrameRenderedHandler
import com.bitmovin.player.core.metadata2.MetadataSampleConsumer
import com.bitmovin.player.core.subtitle.TextDecoderFactory
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.MetadataRenderer
import com.google.android.exoplayer2.text.TextOutput
import com.google.android.exoplayer2.text.TextRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

internal class VideoRendererFactory(
    context: Context,
    private val onMetadataDecodedListener: (Metadata, Double, Int) -> Unit,
    private val onFrameRenderedBlock: () -> Unit,
    private val shouldApplyTtmlRegionWorkaround: () -> Boolean,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
) : DefaultRenderersFactory(context) {

    /**
     * Stays null until onFrameRenderedBlock(handler) is called; a later call changes only
     * renderers built afterwards.
     */
    private var frameRenderedHandler: FrameRenderedHandler? = null

    /** Has the video renderers built from now on report rendered frames through [handler]. */
    fun onFrameRenderedBlock(handler: FrameRenderedHandler) {
        frameRenderedHandler = handler
    }

    @Suppress("LongParameterList")
    override fun buildMetadataRenderers(
        context: Context,
        output: MetadataOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        // Read before the add, so it equals the index the new renderer gets: with three renderers
        // already in out, decoded metadata is reported with index 3.
        val rendererIndex = out.size
        // Uses the default decoder factory and forwards each decoded item with its time offset and
        // the captured index.
        val emsgDecoderProvider = MetadataSampleConsumer(
            MetadataDecoderFactory.DEFAULT,
            { data, timeOffsetMs ->
                onMetadataDecodedListener(data, timeOffsetMs, rendererIndex)
            },
        )

        out.add(
            MetadataRenderer(
                output,
                outputLooper,
                emsgDecoderProvider,
            ),
        )
    }

    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        out: ArrayList<Renderer>,
    ) {
        // The supplier itself is passed on, not its current value.
        out.add(
            TextRenderer(
                output,
                outputLooper,
                TextDecoderFactory(shouldApplyTtmlRegionWorkaround),
            ),
        )
    }

    /**
     * codecAdapterFactory comes from the base factory, and the dropped-frame limit is the base
     * class constant.
     */
    override fun buildVideoRenderers(
        context: Context,
        extensionRendererMode: Int,
        mediaCodecSelector: MediaCodecSelector,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        allowedVideoJoiningTimeMs: Long,
        out: ArrayList<Renderer>,
    ) {
        // 2.19.1 has no hook for the video renderer alone, so the core's renderer is added here.
        out.add(
            i(
                context, codecAdapterFactory, mediaCodecSelector, allowedVideoJoiningTimeMs, enableDecoderFallback,
                eventHandler, eventListener, MAX_DROPPED_VIDEO_FRAME_COUNT_TO_NOTIFY,
            ),
        )
    }

    /**
     * Builds the video renderer. With a handler set, each rendered frame calls
     * handler.onFrameRendered with the plain block and leaves running it to the handler; otherwise
     * the block runs directly.
     */
    fun i(
        context: Context,
        codecAdapterFactory: MediaCodecAdapter.Factory,
        mediaCodecSelector: MediaCodecSelector,
        allowedJoiningTimeMs: Long,
        enableDecoderFallback: Boolean,
        eventHandler: Handler,
        eventListener: VideoRendererEventListener,
        maxDroppedFramesToNotify: Int,
    ) = SurfaceWorkaroundVideoRenderer(
        onFrameRenderedBlock = frameRenderedHandler?.let { handler -> { handler.onFrameRendered(onFrameRenderedBlock) } }
            ?: onFrameRenderedBlock,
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
