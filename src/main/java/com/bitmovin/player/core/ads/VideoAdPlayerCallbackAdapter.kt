/*
 * Turns the wrapper's AdPlaybackListener calls into IMA VideoAdPlayerCallback calls, attaching the
 * AdMediaInfo fetched from the provider at the moment of each call. Equality and hash code follow
 * the wrapped callback, which lets the wrapper's set find and remove an adapter by the IMA
 * callback alone.
 */
package com.bitmovin.player.core.ads

import com.bitmovin.player.core.advertising.AdPlaybackListener
import com.bitmovin.player.core.media2.parseSeconds

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

internal class VideoAdPlayerCallbackAdapter(
    private var callback: VideoAdPlayer.VideoAdPlayerCallback,
    private var mediaInfoProvider: () -> AdMediaInfo
): AdPlaybackListener {
    override fun play() {
        callback.onPlay(mediaInfo)
    }

    override fun reportError() {
        callback.onError(mediaInfo)
    }

    override fun reportLoaded() {
        callback.onLoaded(mediaInfo)
    }

    override fun reportEnded() {
        callback.onEnded(mediaInfo)
    }

    override fun reportContentComplete() {
        callback.onContentComplete()
    }

    /**
     * Both values pass through parseSeconds before going into the VideoProgressUpdate, position
     * first and duration second.
     */
    override fun reportProgress(currentTime: Double, duration: Double) {
        callback.onAdProgress(
                mediaInfo,
                VideoProgressUpdate(parseSeconds(currentTime), parseSeconds(duration))
        )
    }

    /**
     * The time argument is ignored; IMA receives only the media info.
     */
    override fun reportPause(time: Double) {
        callback.onPause(mediaInfo)
    }

    /**
     * As with pauses, the resume time is dropped.
     */
    override fun reportResume(time: Double) {
        callback.onResume(mediaInfo)
    }

    /**
     * Evaluated on every access, so each report carries the provider's current value rather than
     * one captured when the adapter was built.
     */
    private val mediaInfo: AdMediaInfo
        get() {
            return mediaInfoProvider.invoke()
        }

    // Equality is delegated to the wrapped IMA callback
    override fun equals(other: Any?): Boolean {
        return if (other is VideoAdPlayerCallbackAdapter) callback == other.callback else callback == other
    }

    /**
     * Agrees with equals, so adapters around the same callback hash alike and the wrapper's set
     * can find them.
     */
    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
