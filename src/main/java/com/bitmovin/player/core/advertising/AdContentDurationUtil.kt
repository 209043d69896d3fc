package com.bitmovin.player.core.advertising

import android.os.Handler
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback

/**
 * What the ad players share: skipping the content an ad replaced, the media URL of an item's
 * current source, and pausing or resuming the ad player on the main thread.
 */
internal object AdContentDurationUtil {
    /**
     * After an ad whose item replaces content, seeks the content forward from the current position
     * by the replaced duration (seconds, at most to the end when the duration is known) and then
     * calls [onApplied]. An item that replaces nothing leaves the content where it is.
     */
    fun replace(
        adItem: AdItemState,
        store: SessionComponent,
        timeService: TimeShiftPlayback,
        playbackService: PlaybackController2,
        onApplied: () -> Unit,
    ) {
        val replaced = adItem.adItem.replaceContentDuration ?: return
        val target = store.playback.position.value.toDouble() + replaced
        val duration = timeService.duration
        playbackService.seek(if (duration > 0) minOf(target, duration) else target)
        onApplied()
    }

    /** The tag of the item's current source, which a progressive ad plays as its media file. */
    fun getUrl(adItem: AdItemState): String = adItem.adItem.sources[adItem.adIndex].tag

    fun pause(adPlayer: BitmovinPlayerWrapper, mainHandler: Handler) {
        mainHandler.post { adPlayer.pause() }
    }

    fun resume(adPlayer: BitmovinPlayerWrapper, mainHandler: Handler) {
        mainHandler.post { adPlayer.play() }
    }
}
