package com.bitmovin.player.core.renderer

import android.content.Context
import android.os.Handler
import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import j7.h_2
import j7.w_2
import w5.l_2
import w5.q_2

/**
 * A custom video renderer that applies the surface workaround on particular devices.
 *
 * @property onFrameRenderedBlock the block to execute when a frame is rendered
 */
internal class SurfaceWorkaroundVideoRenderer(
    private val onFrameRenderedBlock: () -> Unit,
    private val devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    context: Context,
    codecAdapterFactory: l_2.b_2,
    mediaCodecSelector: q_2,
    allowedJoiningTimeMs: Long,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: w_2,
    maxDroppedFramesToNotify: Int,
) : h_2(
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
     * Returns true when the base check does or when the current device matches any listed
     * description, so the list can only add devices to the workaround, never remove them.
     */
    public override fun U1(name: String): Boolean {
        return super.U1(name) || devicesThatRequireSurfaceWorkaround.any {
            // Each description matches on one field only: a model name entry compares the model
            // name, a device name entry compares the device name.
            when (it) {
                is DeviceDescription.ModelName -> EnvironmentUtil.modelName == it.modelName
                is DeviceDescription.DeviceName -> EnvironmentUtil.deviceName == it.deviceName
            }
        }
    }

    override fun u2(
        codec: l_2,
        index: Int,
        presentationTimeUs: Long,
    ) {
        // The block runs after the base call so it fires only once the base has finished handling
        // the frame; if the base call throws, the block is skipped.
        super.u2(codec, index, presentationTimeUs)
        onFrameRenderedBlock()
    }

    override fun w2(
        codec: l_2,
        index: Int,
        presentationTimeUs: Long,
        elapsedSinceLastRenderUs: Long,
    ) {
        // Same ordering as the overload above, for the variant that also takes the time elapsed
        // since the last render.
        super.w2(codec, index, presentationTimeUs, elapsedSinceLastRenderUs)
        onFrameRenderedBlock()
    }
}
