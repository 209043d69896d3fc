/*
 * Lists player and source event classes and provides helpers that turn an event into a JavaScript
 * handler name and make strings fit for script text or URL paths. The two lists are plain data,
 * and toHandlerName works on each event object by itself. The public quote and encodeForPath
 * delegate to private helpers. The only state held is the lazily created logger.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri
import android.webkit.URLUtil
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object JsEventUtils {

    /**
     * Fullscreen and picture-in-picture event classes, kept apart from eventTypes; none of them
     * appears in that list.
     */
    val fullscreenEventTypes = listOf(
        PlayerEvent.FullscreenEnabled::class,
        PlayerEvent.FullscreenDisabled::class,
        PlayerEvent.PictureInPictureAvailabilityChanged::class,
        PlayerEvent.FullscreenEnter::class,
        PlayerEvent.FullscreenExit::class
    )

    /**
     * Both PlayerEvent.Error and SourceEvent.Error appear here, and toHandlerName gives them
     * distinct names.
     */
    val eventTypes = listOf(
        PlayerEvent.Play::class,
        PlayerEvent.Paused::class,
        PlayerEvent.StallStarted::class,
        PlayerEvent.StallEnded::class,
        PlayerEvent.PlaybackFinished::class,
        PlayerEvent.Seek::class,
        PlayerEvent.Seeked::class,
        PlayerEvent.TimeChanged::class,
        PlayerEvent.CastStart::class,
        PlayerEvent.CastTimeUpdated::class,
        PlayerEvent.CastAvailable::class,
        PlayerEvent.CastPaused::class,
        PlayerEvent.CastPlaying::class,
        PlayerEvent.CastPlaybackFinished::class,
        PlayerEvent.Error::class,
        SourceEvent.Error::class,
        PlayerEvent.CueEnter::class,
        PlayerEvent.CueExit::class,
        SourceEvent.Load::class,
        SourceEvent.Loaded::class,
        SourceEvent.Unloaded::class,
        PlayerEvent.TimeShifted::class,
        PlayerEvent.TimeShift::class,
        PlayerEvent.DvrWindowExceeded::class,
        PlayerEvent.Muted::class,
        PlayerEvent.Unmuted::class,
        SourceEvent.SubtitleAdded::class,
        SourceEvent.SubtitleTrackAdded::class,
        SourceEvent.SubtitleTrackChanged::class,
        SourceEvent.SubtitleChanged::class,
        SourceEvent.SubtitleRemoved::class,
        SourceEvent.SubtitleTrackRemoved::class,
        PlayerEvent.AdStarted::class,
        SourceEvent.AudioAdded::class,
        SourceEvent.AudioTrackAdded::class,
        PlayerEvent.AdSkipped::class,
        PlayerEvent.AdError::class,
        PlayerEvent.AdFinished::class,
        PlayerEvent.AdClicked::class,
        PlayerEvent.AdScheduled::class,
        SourceEvent.VideoDownloadQualityChanged::class,
        PlayerEvent.VideoPlaybackQualityChanged::class,
        SourceEvent.VideoQualityChanged::class,
        SourceEvent.VideoQualityAdded::class,
        SourceEvent.VideoQualityRemoved::class,
        SourceEvent.AudioQualityChanged::class,
        SourceEvent.AudioDownloadQualityChanged::class,
        PlayerEvent.AudioPlaybackQualityChanged::class,
        SourceEvent.AudioTrackChanged::class,
        SourceEvent.AudioChanged::class,
        SourceEvent.AudioRemoved::class,
        SourceEvent.AudioTrackRemoved::class,
        PlayerEvent.VrStereoChanged::class,
        PlayerEvent.VrViewingDirectionChanged::class,
        PlayerEvent.VrViewingDirectionChange::class,
        PlayerEvent.Ready::class,
        PlayerEvent.Playing::class,
        PlayerEvent.PlaylistTransition::class,
    )

    /**
     * Created on first access and named after WebUiController's class rather than this object.
     */
    val jsBridge: Logger by lazy {
        LoggerFactory.getLogger(WebUiController::class.java)
    }

    /**
     * Matches the exact runtime class, so only these four classes get fixed names. For example,
     * SourceEvent.Load gives "onSourceLoad" instead of "onLoad", and PlayerEvent.Paused falls to
     * the else branch and gives "onPaused". Without the fixed names, both Error classes would map
     * to "onError".
     */
    fun toHandlerName(event: Event): String =
        when (event.javaClass) {
            PlayerEvent.Error::class.java -> "onPlayerError"
            SourceEvent.Error::class.java -> "onSourceError"
            SourceEvent.Load::class.java -> "onSourceLoad"
            SourceEvent.Loaded::class.java -> "onSourceLoaded"
            else -> "on" + event::class.simpleName!!
        }

    /**
     * Wraps the value in single quotes and puts a backslash before each single quote, so it's
     * becomes 'it\'s'.
     */
    private fun escapeAndQuote(value: String): String =
        "'${value.replace("'", "\\'")}'"

    /**
     * Uri.encode leaves '.' unencoded, so dots are replaced afterwards; "a.b" becomes "a%2Eb".
     */
    private fun encodeUriComponent(value: String)=
        Uri.encode(value).replace(".", "%2E")

    fun quote(value: String): String =
        escapeAndQuote(value)

    fun encodeForPath(value: String): String =
        encodeUriComponent(value)

    /**
     * Delegates to Android's URLUtil check, which returns false for an empty string.
     */
    fun isValidUrl(url: String): Boolean =
        URLUtil.isValidUrl(url)
}
