/*
 * Holds back onPrepared and onContinueLoadingRequested from a media period until a real callback
 * is attached, replays whichever already happened, then forwards later ones. Forwarded calls
 * always pass the stored mediaPeriod, not the reporting source.
 */
package com.bitmovin.player.core.loading

import com.google.android.exoplayer2.source.MediaPeriod

internal class PendingPrepareCallback(private val mediaPeriod: MediaPeriod) : MediaPeriod.Callback {
    private var prepared = false
    private var continueLoadingRequested = false

    private var callback: MediaPeriod.Callback? = null
    private var callbackAttached = false

    fun attachCallback(callback: MediaPeriod.Callback) {
        this.callback = callback
        if (prepared) {
            callback.onPrepared(mediaPeriod)
        }
        if (continueLoadingRequested) {
            callback.onContinueLoadingRequested(mediaPeriod)
        }
        // Set after the replay, so buffered events reach this callback once; a second attach
        // replays them again.
        callbackAttached = true
    }

    override fun onContinueLoadingRequested(source: MediaPeriod) {
        continueLoadingRequested = true
        if (callbackAttached) {
            callback?.onContinueLoadingRequested(mediaPeriod)
        }
    }

    override fun onPrepared(source: MediaPeriod) {
        prepared = true
        if (callbackAttached) {
            callback?.onPrepared(mediaPeriod)
        }
    }
}
