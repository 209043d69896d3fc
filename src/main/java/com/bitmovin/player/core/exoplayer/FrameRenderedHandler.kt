package com.bitmovin.player.core.exoplayer

import android.os.Handler
import android.os.Looper

/**
 * The frame handler that rendered frames are reported through when the engine config asks for it:
 * a frame-rendered report is posted to the main thread instead of running on the rendering thread.
 */
internal class FrameRenderedHandler : Handler(Looper.getMainLooper()) {
    fun onFrameRendered(block: () -> Unit) {
        post(block)
    }
}
