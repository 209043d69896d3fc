/*
 * Video renderer that keeps the base codec surface workaround decision but also turns it on when
 * the device's model or device name matches a configured entry. It also runs a callback after each
 * output buffer it sends for rendering, on both render paths the base renderer offers.
 */
package com.bitmovin.player.core.renderer

import android.content.Context
import android.os.Handler
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer
import com.google.android.exoplayer2.video.VideoRendererEventListener

/**
 * A custom video renderer that applies the surface workaround on particular devices.
 *
 * @property onFrameRenderedBlock the block to execute when a frame is rendered
 */
internal class SurfaceWorkaroundVideoRenderer(
    private val onFrameRenderedBlock: () -> Unit,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    context: Context,
    codecAdapterFactory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: VideoRendererEventListener,
    maxDroppedFramesToNotify: Int,
) : MediaCodecVideoRenderer(
    context,
    codecAdapterFactory,
    mediaCodecSelector,
    allowedJoiningTimeMs,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    maxDroppedFramesToNotify,
) {

    /**
     * Returns true when the base check already asks for the workaround or when any listed entry
     * matches. With an empty list only the base result counts, while a ModelName entry equal to
     * the current model name turns the workaround on even for codecs the base check leaves out.
     */
    public override fun codecNeedsSetOutputSurfaceWorkaround(name: String): Boolean {
        return super.codecNeedsSetOutputSurfaceWorkaround(name) || devicesThatRequireSurfaceWorkaround.any {
            when (it) {
                is DeviceDescription.ModelName -> EnvironmentUtil.modelName == it.name
                is DeviceDescription.DeviceName -> EnvironmentUtil.deviceName == it.name
            }
        }
    }

    override fun renderOutputBuffer(
        codec: MediaCodecAdapter,
        index: Int,
        presentationTimeUs: Long,
    ) {
        super.renderOutputBuffer(codec, index, presentationTimeUs)
        // Runs only after the base call returns, so the callback does not fire if handing the
        // buffer over throws.
        onFrameRenderedBlock()
    }

    override fun renderOutputBufferV21(
        codec: MediaCodecAdapter,
        index: Int,
        presentationTimeUs: Long,
        elapsedSinceLastRenderUs: Long,
    ) {
        // Same ordering for the path that also passes the time since the last render.
        super.renderOutputBufferV21(codec, index, presentationTimeUs, elapsedSinceLastRenderUs)
        onFrameRenderedBlock()
    }
}
