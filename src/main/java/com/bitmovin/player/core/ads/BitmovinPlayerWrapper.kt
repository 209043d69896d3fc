/*
 * Wraps a Player so that ad code can follow its playback, while every Player member is forwarded
 * unchanged to the wrapped instance. At construction it passes handlers for error, pause, play,
 * playing, finish, source-load and time-change events to a0. Those handlers relay each event to
 * the registered AdPlaybackListener set and to an optional AdPlaybackEventSender; time changes
 * also go to an AdQuartileTracker. Listeners are added and removed from outside, and loadUrl turns
 * an ad URL into a SourceConfig, announces it, hands it to the player and re-arms the first-play
 * flag. The listener set, the first-play flag and the sender are the state these paths share.
 */
package com.bitmovin.player.core.ads

import android.view.Surface
import android.view.SurfaceHolder
import android.view.ViewGroup

import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.thumbnail.Thumbnail
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.core.advertising.AdPlaybackEventSender
import com.bitmovin.player.core.advertising.AdPlaybackListener

import kotlin.reflect.KClass

/**
 * Implements Player purely by delegation, so code that holds this as a Player gets the wrapped
 * instance's behaviour on every call; the ad hooks below are the only additions.
 */
internal class BitmovinPlayerWrapper(private val player: Player): Player {

    /**
     * This is an immutable set that += and -= replace, so a forEach keeps walking the set it
     * started with even if a listener is added or removed meanwhile; an adapter wrapping an IMA
     * callback that is already present adds no second entry.
     */
    private var videoAdPlayerCallbacks = setOf<AdPlaybackListener>()
    /**
     * The tracker gets property and function references rather than values, so each time it runs
     * it reads the current listener set, position and duration, including sets that replaced the
     * one present at construction.
     */
    private val adTracker = AdQuartileTracker(
        ::videoAdPlayerCallbacks,
        ::getCurrentTime,
        ::getDuration)
    // The first Play event after a source load is reported as a fresh start, later ones as resumes
    private var initialPlay = true
    // Told how playback goes on this player, once set
    private var adPlaybackEventSender: AdPlaybackEventSender? = null

    /**
     * Registration happens once, during construction, through a0, which passes each class and
     * handler straight to the wrapped player; the handlers below run only when that player calls
     * them.
     */
    init {
        a0(PlayerEvent.Error::class, ::onError)
        a0(PlayerEvent.Paused::class, ::onPaused)
        a0(PlayerEvent.Play::class, ::onPlay)
        a0(PlayerEvent.Playing::class, ::onPlaying)
        a0(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
        a0(SourceEvent.Loaded::class, ::onSourceLoaded)
        a0(PlayerEvent.TimeChanged::class, ::onTimeChanged)
    }

    /**
     * Called only from onError; the error event's details are not passed on, and the sender is not
     * told.
     */
    private fun notifyCallbacksError() {
        videoAdPlayerCallbacks.forEach {
            it.reportError()
        }
    }

    /**
     * The sender hears first, then every listener, all with the pause position taken from the
     * event.
     */
    private fun onPaused(paused: PlayerEvent.Paused) {
        adPlaybackEventSender?.onPaused(paused.time)
        videoAdPlayerCallbacks.forEach {
            it.reportPause(paused.time)
        }
    }

    /**
     * On the first Play after a load, each listener gets play() and startFallbackAd(); on later
     * ones it gets reportResume. For example, loadUrl, Play, Paused, Play gives play plus
     * startFallbackAd, then a pause report, then reportResume with the second event's time.
     */
    private fun onPlay(play: PlayerEvent.Play) {
        adPlaybackEventSender?.onPlay(play.time)
        videoAdPlayerCallbacks.forEach {
            if (initialPlay) {
                it.play()
                it.startFallbackAd()
            } else {
                it.reportResume(play.time)
            }
        }

        // The flag is cleared after the loop even when no listener is registered, so a listener
        // added later sees further Play events as resumes until the next loadUrl.
        initialPlay = false
    }

    /**
     * Only listeners are told that playback has finished; the sender gets nothing here.
     */
    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        videoAdPlayerCallbacks.forEach {
            it.reportEnded()
        }
    }

    /**
     * The sender receives the Playing time, and each listener receives the same time through
     * reportSeek.
     */
    private fun onPlaying(playing: PlayerEvent.Playing) {
        adPlaybackEventSender?.onPlaying(playing.time)
        videoAdPlayerCallbacks.forEach {
            it.reportSeek(playing.time)
        }
    }

    /**
     * The duration is read from the player again on every tick. The tracker then gets the whole
     * event and reads listeners, time and duration through its references.
     */
    private fun onTimeChanged(changed: PlayerEvent.TimeChanged) {
        adPlaybackEventSender?.onTimeChanged(changed.time, getDuration())
        adTracker.onEvent(changed)
    }

    /**
     * Only listeners hear about loads; the sender is not notified.
     */
    private fun onSourceLoaded(loaded: SourceEvent.Loaded) {
        videoAdPlayerCallbacks.forEach {
            it.reportLoaded()
        }
    }

    private fun onError(error: PlayerEvent.Error) {
        notifyCallbacksError()
    }

    /**
     * Adding a listener that is equal to one already present leaves the set unchanged.
     */
    fun addVideoAdPlayerCallback(videoAdPlayerCallback: AdPlaybackListener) {
        videoAdPlayerCallbacks += videoAdPlayerCallback
    }

    override fun B(): List<SubtitleTrack> {
        return player.B()
    }

    /**
     * Replaces any earlier sender, so only one is held at a time. It stays null until this is
     * called, and the ?. calls skip it until then.
     */
    fun setAdPlaybackEventSender(sender: AdPlaybackEventSender) {
        adPlaybackEventSender = sender
    }

    /**
     * Triggered from outside rather than by a player event; it fans out to every listener
     * registered at the time of the call.
     */
    fun notifyContentComplete() {
        videoAdPlayerCallbacks.forEach {
            it.reportContentComplete()
        }
    }

    /**
     * The same fan-out, used to announce that all ads are done.
     */
    fun notifyAdsCompleted() {
        videoAdPlayerCallbacks.forEach {
            it.notifyAdsCompleted()
        }
    }

    override fun <E : Event> D(action: (E) -> Unit) {
        return player.D(action)
    }

    override fun <E : Event> F(eventListener: EventListener<in E>) {
        return player.F(eventListener)
    }

    override fun H(): Boolean {
        return player.H()
    }

    override fun I(): VideoQuality {
        return player.I()
    }

    override fun <E : Event> J(eventClass: Class<E>, eventListener: EventListener<in E>) {
        return player.J(eventClass, eventListener)
    }

    override fun K(): Boolean {
        return player.K()
    }

    override fun M(): Int {
        return player.M()
    }

    override fun N() {
        return player.N()
    }

    override fun O(): VrApi {
        return player.O()
    }

    override fun R(surface: Surface?) {
        return player.R(surface)
    }

    override fun T(sourceConfig: SourceConfig) {
        return player.T(sourceConfig)
    }

    override fun X(container: ViewGroup?) {
        return player.X(container)
    }

    override fun <E : Event> Y(eventClass: KClass<E>, action: (E) -> Unit) {
        return player.Y(eventClass, action)
    }

    override fun Z(): SubtitleTrack? {
        return player.Z()
    }

    override fun <E : Event> a0(eventClass: KClass<E>, action: (E) -> Unit) {
        return player.a0(eventClass, action)
    }

    override fun b0(): AudioTrack? {
        return player.b0()
    }

    override fun c0(surfaceHolder: SurfaceHolder?) {
        return player.c0(surfaceHolder)
    }

    override fun destroy() {
        return player.destroy()
    }

    override fun f0(): AudioQuality? {
        return player.f0()
    }

    override fun g(): Boolean {
        return player.g()
    }

    override fun getCurrentTime(): Double {
        return player.getCurrentTime()
    }

    override fun getDroppedVideoFrames(): Int {
        return player.getDroppedVideoFrames()
    }

    override fun getDuration(): Double {
        return player.getDuration()
    }

    override fun getMaxTimeShift(): Double {
        return player.getMaxTimeShift()
    }

    override fun getPlaybackSpeed(): Float {
        return player.getPlaybackSpeed()
    }

    override fun getTimeShift(): Double {
        return player.getTimeShift()
    }

    override fun h(): BufferApi {
        return player.h()
    }

    override fun isLive(): Boolean {
        return player.isLive()
    }

    override fun isPaused(): Boolean {
        return player.isPaused()
    }

    override fun isPlaying(): Boolean {
        return player.isPlaying()
    }

    override fun isStalled(): Boolean {
        return player.isStalled()
    }

    override fun j(): VideoQuality? {
        return player.j()
    }

    override fun j0(source: Source) {
        return player.j0(source)
    }

    override fun k(): PlayerConfig {
        return player.k()
    }

    override fun l(time: Double): Thumbnail? {
        return player.l(time)
    }

    override fun mute() {
        return player.mute()
    }

    override fun n(): AudioQuality {
        return player.n()
    }

    override fun o(qualityId: String) {
        return player.o(qualityId)
    }

    override fun p(qualityId: String) {
        return player.p(qualityId)
    }

    override fun pause() {
        return player.pause()
    }

    override fun play() {
        return player.play()
    }

    override fun q(): List<VideoQuality> {
        return player.q()
    }

    override fun r() {
        return player.r()
    }

    override fun seek(time: Double) {
        return player.seek(time)
    }

    override fun setAudio(trackId: String) {
        return player.setAudio(trackId)
    }

    override fun setPlaybackSpeed(speed: Float) {
        return player.setPlaybackSpeed(speed)
    }

    override fun setSubtitle(subtitleTrackId: String?) {
        return player.setSubtitle(subtitleTrackId)
    }

    override fun setVolume(volume: Int) {
        return player.setVolume(volume)
    }

    override fun timeShift(offset: Double) {
        return player.timeShift(offset)
    }

    override fun u(): Boolean {
        return player.u()
    }

    override fun unmute() {
        return player.unmute()
    }

    override fun w(): List<AudioQuality> {
        return player.w()
    }

    override fun x() {
        return player.x()
    }

    /**
     * Removal relies on equals, so a new adapter wrapping the same IMA callback removes the one
     * that was stored.
     */
    fun removeVideoAdPlayerCallback(videoAdPlayerCallback: AdPlaybackListener) {
        videoAdPlayerCallbacks -= videoAdPlayerCallback
    }

    override fun z(): Source? {
        return player.z()
    }

    /**
     * URLs that b rejects with IllegalArgumentException fall back to a progressive source,
     * so an unrecognised URL still loads instead of throwing.
     */
    fun loadUrl(url: String) {
        val sourceConfig = try {
            SourceConfig.b(url)

        } catch (e: IllegalArgumentException) {
            SourceConfig(url, SourceType.Progressive)
        }

        // Listeners and the sender see the new config before T hands it to the wrapped player.
        videoAdPlayerCallbacks.forEach { it.onSourceConfig(sourceConfig) }
        adPlaybackEventSender?.onSourceChanged(sourceConfig)
        T(sourceConfig)

        // Reset after the load, so the next Play event counts as a fresh start and triggers play()
        // and startFallbackAd() again.
        initialPlay = true
    }

}
