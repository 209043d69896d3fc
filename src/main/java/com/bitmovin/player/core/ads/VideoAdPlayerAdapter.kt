/*
 * Maps the IMA VideoAdPlayer interface onto a BitmovinPlayerWrapper. playAd remembers the ad's
 * AdMediaInfo, loads its URL and starts playback, and stop, pause and resume map to pause and
 * play. Each IMA callback is wrapped in a VideoAdPlayerCallbackAdapter and registered on the
 * wrapper. Those adapters read mediaInfo through a reference, so every report names the ad most
 * recently passed to playAd.
 */
package com.bitmovin.player.core.ads

import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer

internal class VideoAdPlayerAdapter(private val bitmovinVideoAdPlayer: BitmovinPlayerWrapper) :
    VideoAdPlayer {
    override fun playAd(adMediaInfo: AdMediaInfo) {
        // Set before loadUrl, because loadUrl already calls the listeners, and they read this
        // field.
        mediaInfo = adMediaInfo
        bitmovinVideoAdPlayer.loadUrl(adMediaInfo.url)
        bitmovinVideoAdPlayer.play()
    }

    override fun stopAd() {
        bitmovinVideoAdPlayer.pause()
    }

    override fun pauseAd() {
        bitmovinVideoAdPlayer.pause()
    }

    override fun resumeAd() {
        bitmovinVideoAdPlayer.play()
    }

    override fun getVolume(): Int {
        // Yields 0 when H() is true and 100 otherwise; the multiplication applies to 1f only, so
        // no value in between is possible.
        return (if (bitmovinVideoAdPlayer.H()) 0f else 1f * 100).toInt()
    }

    /**
     * Loading happens in playAd through loadUrl, so the arguments here go unused.
     */
    override fun loadAd(adMediaInfo: AdMediaInfo, adPodInfo: AdPodInfo?) {
        //Do nothing here
    }

    override fun addCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {

        // The adapter gets a reference to mediaInfo rather than its value, so each report uses the
        // field's value at report time.
        val adAdapter = VideoAdPlayerCallbackAdapter(videoAdPlayerCallback, ::mediaInfo)
        bitmovinVideoAdPlayer.addVideoAdPlayerCallback(adAdapter)
    }

    override fun removeCallback(videoAdPlayerCallback: VideoAdPlayer.VideoAdPlayerCallback) {
        // A fresh adapter works for removal because adapters compare equal when they wrap the same
        // IMA callback.
        val adAdapter = VideoAdPlayerCallbackAdapter(videoAdPlayerCallback, ::mediaInfo)
        bitmovinVideoAdPlayer.removeVideoAdPlayerCallback(adAdapter)
    }

    /**
     * As a lateinit field it has no value until the first playAd, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaInfo: AdMediaInfo
}
