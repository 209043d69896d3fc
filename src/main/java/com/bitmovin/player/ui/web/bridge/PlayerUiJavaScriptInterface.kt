/*
 * Exposes player, user-interface, cast and listener operations to JavaScript in a WebView through
 * methods annotated with @JavascriptInterface. Getters that return structured data encode it to
 * JSON strings with the shared JsonConverter configuration. Setters that take structured input
 * decode JSON the same way. The playback commands pause, play, seek and timeShift are launched in
 * a coroutine scope created at construction, while every other call runs directly on whichever
 * thread the WebView uses for the bridge. dispose cancels that scope, so commands launched
 * afterwards do not run.
 */
package com.bitmovin.player.ui.web.bridge

import android.net.Uri
import android.webkit.JavascriptInterface
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.casting.RemoteControlApi
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.api.ui.UserInterfaceApi
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThumbnailHelper
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

/**
 * Implements PlayerUiListener so the page can report uiReady, setUiSizes and
 * onUnsupportedUiVersionDetected, each of which is passed straight on to playerUiListener.
 */
internal class PlayerUiJavaScriptInterface(
    private val player: Player,
    private val userInterface: UserInterfaceApi,
    private val playerUiListener: PlayerUiListener,
    private val cast: RemoteControlApi,
    scopeProvider: ScopeProvider
) : PlayerUiListener, Disposable {

    /**
     * This scope is owned by this instance and lives until dispose cancels it; only the four
     * launched playback commands use it.
     */
    private val coroutineScope = scopeProvider.createScope()

    @JavascriptInterface
    fun castStop() = cast.x()

    @JavascriptInterface
    fun castVideo() = cast.r()

    @JavascriptInterface
    fun disableGyroscope() {
        player.O().enableContentOrientation(false)
    }

    @JavascriptInterface
    fun enableGyroscope() {
        player.O().enableContentOrientation(true)
    }

    @JavascriptInterface
    fun enterFullscreen() = userInterface.enterFullscreen()

    @JavascriptInterface
    fun enterPictureInPicture() = userInterface.enterPictureInPicture()

    @JavascriptInterface
    fun exitFullscreen() = userInterface.exitFullscreen()

    @JavascriptInterface
    fun exitPictureInPicture() = userInterface.exitPictureInPicture()

    @JavascriptInterface
    fun getAudio(): String {
        return player.b0().toJson()
    }

    @JavascriptInterface
    fun getAudioBufferLength(): Double = player.h().getBufferLevel(BufferType.ForwardDuration, MediaType.Audio).level

    @JavascriptInterface
    fun getAudioQuality(): String = player.f0().toJson()

    @JavascriptInterface
    fun getAvailableAudio(): String {
        // A null from z() falls back to an empty list, so the page receives "[]" rather than JSON
        // null.
        return player.z()?.audioTracks.orEmpty().toJson()
    }

    @JavascriptInterface
    fun getAvailableAudioQualities(): String = player.w().toJson()

    @JavascriptInterface
    fun getAvailableSubtitles(): String {
        return player.B().toJson()
    }

    @JavascriptInterface
    fun getAvailableVideoQualities(): String = player.q().toJson()

    @JavascriptInterface
    fun getConfig(): String {
        return player.k().toJson()
    }

    @JavascriptInterface
    fun getCurrentTime(): Double = player.getCurrentTime()

    @JavascriptInterface
    fun getDroppedVideoFrames(): Int = player.getDroppedVideoFrames()

    @JavascriptInterface
    fun getDuration(): Double {
        // Clamps negative durations to zero, so a reported -1.0 reaches the page as 0.0.
        return player.getDuration().coerceAtLeast(0.0)
    }

    @JavascriptInterface
    fun getMaxTimeShift(): Double = player.getMaxTimeShift()

    @JavascriptInterface
    fun getPlaybackAudioData(): String = player.n().toJson()

    @JavascriptInterface
    fun getPlaybackSpeed(): Float = player.getPlaybackSpeed()

    @JavascriptInterface
    fun getPlaybackVideoData(): String = player.j().toJson()

    @JavascriptInterface
    fun getSource(): String? {
        // The source config is encoded only when loading state is Loaded. If z() returns null, the
        // comparison is false and null is returned. Because z() is read a second time on the next
        // line, its result there is again null-safe.
        return if (player.z()?.loadingState == LoadingState.Loaded) {
            player.z()?.sourceConfig.toJson()
        } else {
            null
        }
    }

    @JavascriptInterface
    fun getStereo(): Boolean {
        return player.O().isStereo()
    }

    @JavascriptInterface
    fun getSubtitle(): String {
        return player.Z().toJson()
    }

    @JavascriptInterface
    fun getThumbnail(time: Double): String? {
        var thumbnail = player.l(time)
        // Only file-scheme URLs are rewritten; other schemes and a null thumbnail pass through
        // unchanged.
        if (thumbnail != null && thumbnail.url.scheme == "file") {
            val newUri = thumbnail.url
                .toString()
                .replace("\n", "%0A")
                .let(Uri::parse)
            thumbnail = ThumbnailHelper.copyWithUri(thumbnail, newUri)
        }
        // A null thumbnail is encoded as JSON null, because T is inferred as the nullable
        // thumbnail type.
        return thumbnail.toJson()
    }

    @JavascriptInterface
    fun getTimeShift(): Double = player.getTimeShift()

    @JavascriptInterface
    fun getVideoBufferLength(): Double = player.h().getBufferLevel(BufferType.ForwardDuration, MediaType.Video).level

    @JavascriptInterface
    fun getVideoQuality(): String = player.I().toJson()

    @JavascriptInterface
    fun getViewingDirection(): String = player.O().getViewingDirection().toJson()

    @JavascriptInterface
    fun getViewingDirectionChangeEventInterval(): Double = player.O().getMinChangeInterval()

    @JavascriptInterface
    fun getViewingDirectionChangeThreshold(): Double = player.O().getViewingThreshold()

    @JavascriptInterface
    fun getVolume(): Int = player.M()

    /**
     * After cancellation, later calls to pause, play, seek or timeShift still return normally, but
     * their launched blocks never execute.
     */
    override fun dispose() {
        coroutineScope.cancel()
    }

    @JavascriptInterface
    fun isCastAvailable(): Boolean = cast.u()

    @JavascriptInterface
    fun isCasting(): Boolean = cast.K()

    @JavascriptInterface
    fun isFullscreen(): Boolean = userInterface.isFullscreen

    @JavascriptInterface
    fun isGyroscopeEnabled(): Boolean = player.O().isContentOrientationEnabled()

    @JavascriptInterface
    fun isLive(): Boolean = player.isLive()

    @JavascriptInterface
    fun isMuted(): Boolean = player.H()

    @JavascriptInterface
    fun isPaused(): Boolean = player.isPaused()

    @JavascriptInterface
    fun isPictureInPicture(): Boolean {
        return userInterface.isPictureInPicture
    }

    @JavascriptInterface
    fun isPictureInPictureAvailable(): Boolean {
        return userInterface.isPictureInPictureAvailable
    }

    @JavascriptInterface
    fun isPlaying(): Boolean = player.isPlaying()

    @JavascriptInterface
    fun isStalled(): Boolean = player.isStalled()

    @JavascriptInterface
    fun moveViewingDirection(vectorJson: String?) {
        // A null argument rotates by the zero vector (0, 0, 0). Malformed JSON makes
        // decodeFromString throw.
        val vector = vectorJson?.fromJson<Vector3>() ?: Vector3(0.0, 0.0, 0.0)
        player.O().rotateViewingDirectionBy(vector)
    }

    @JavascriptInterface
    fun mute() = player.mute()

    /**
     * Forwarded unchanged to the listener supplied at construction.
     */
    @JavascriptInterface
    override fun onUnsupportedUiVersionDetected() = playerUiListener.onUnsupportedUiVersionDetected()

    @JavascriptInterface
    fun pause() {
        // Launching lets the bridge call return to JavaScript before the player command executes,
        // so a getter called immediately afterwards may not yet see the change.
        coroutineScope.launch { player.pause() }
    }

    @JavascriptInterface
    fun play() {
        coroutineScope.launch { player.play() }
    }

    @JavascriptInterface
    fun seek(time: Double) {
        // The time is captured by the launched block, so the seek target is fixed at call time
        // even though the seek runs later.
        coroutineScope.launch { player.seek(time) }
    }

    @JavascriptInterface
    fun setAudio(trackId: String) = player.setAudio(trackId)

    @JavascriptInterface
    fun setAudioQuality(qualityId: String) = player.p(qualityId)

    @JavascriptInterface
    fun setPlaybackSpeed(speed: Float) = player.setPlaybackSpeed(speed)

    @JavascriptInterface
    fun setStereo(stereo: Boolean) {
        player.O().setStereo(stereo)
    }

    /**
     * A null id is passed through to setSubtitle unchanged.
     */
    @JavascriptInterface
    fun setSubtitle(subtitleId: String?) = player.setSubtitle(subtitleId)

    @JavascriptInterface
    override fun setUiSizes(width: Double, height: Double) = playerUiListener.setUiSizes(width, height)

    @JavascriptInterface
    fun setVideoQuality(qualityId: String) = player.o(qualityId)

    @JavascriptInterface
    fun setViewingDirection(directionJson: String?) {
        // Both a null argument and the JSON literal null yield a null ViewingDirection, because
        // the target type is nullable.
        player.O().setViewingDirection(directionJson?.fromJson<ViewingDirection?>())
    }

    @JavascriptInterface
    fun setViewingDirectionChangeEventInterval(interval: Double) {
        player.O().setMinChangeInterval(interval)
    }

    @JavascriptInterface
    fun setViewingDirectionChangeThreshold(threshold: Double) {
        player.O().setViewingThreshold(threshold)
    }

    @JavascriptInterface
    fun setVolume(volume: Int) = player.setVolume(volume)

    @JavascriptInterface
    fun timeShift(offset: Double) {
        // Runs in the shared scope like seek, so it is also dropped once dispose has been called.
        coroutineScope.launch { player.timeShift(offset) }
    }

    @JavascriptInterface
    override fun uiReady() = playerUiListener.uiReady()

    @JavascriptInterface
    fun unmute() = player.unmute()
}

// Serialization through the player's shared JSON configuration.
private inline fun <reified T> T.toJson(): String = JsonConverter.json.encodeToString(this)

/**
 * The reified T selects the deserializer from the call site. Input that does not match T's
 * serialized form throws instead of returning a default value.
 */
private inline fun <reified T> String.fromJson(): T = JsonConverter.json.decodeFromString(this)
