package com.bitmovin.player.core.internal

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the thread of a [Handler]: at once when the caller is already on it, otherwise
 * posted to it.
 */
internal object ThreadingUtil {
    fun runOnHandler(handler: Handler, block: () -> Unit) {
        if (Looper.myLooper() == handler.looper) {
            block()
        } else {
            handler.post(block)
        }
    }

    fun runOn(handler: Handler, block: () -> Unit) = runOnHandler(handler, block)

    fun runOnMainThread(mainHandler: Handler, block: () -> Unit) = runOnHandler(mainHandler, block)
}
