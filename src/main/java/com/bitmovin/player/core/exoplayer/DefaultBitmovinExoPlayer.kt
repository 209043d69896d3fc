/*
 * Wraps an ExoPlayer built from the injected track selector, load control, bandwidth meter,
 * analytics collector and a metadata renderer, and runs most calls on the player's application
 * thread, blocking the caller until each finishes. Listener, metadata-callback and render-frame
 * collections are immutable sets replaced on each change, so callbacks iterate a stable snapshot.
 * Decoded metadata goes from the renderer through bitmovinMetadataDecodedCallback into a coroutine
 * that hands it to each metadata callback. Declaration order matters: exoPlayer is built before
 * init runs.
 */
package com.bitmovin.player.core.exoplayer

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder

import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.cache.ReadingPeriodTrackerAdapter
import com.bitmovin.player.core.datasource.HttpBandwidthState
import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.DeviceState
import com.bitmovin.player.core.media2.AdComponents
import com.bitmovin.player.core.metadata.MetadataListener
import com.bitmovin.player.core.selection.EmsgTrackSelector

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RendererCapabilities
import com.google.android.exoplayer2.SeekParameters
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class DefaultBitmovinExoPlayer(
    context: Context,
    store: CastSessionStore,
    scopeProvider: ScopeProvider,
    trackSelector: EmsgTrackSelector,
    loadControl: AdaptiveLoadControl,
    private val analyticsCollector: ReadingPeriodTrackerAdapter,
    bandwidthMeter: HttpBandwidthState,
    exoPlayerConfig: ExoPlayerConfig
) : PlayerEngine {
    /**
     * Reads the config property on every call rather than capturing its value once.
     */
    private val configFlagSupplier: () -> Boolean = { exoPlayerConfig.configFlag }
    private val deviceDescriptions = exoPlayerConfig.deviceDescriptions
    private val dependencyCreator = AdComponents.createDependencyCreator()
    private val coroutineScope = scopeProvider.createScope()

    /** The device's speaker use and language, kept in the store for the audio selection. */
    private val deviceState = DeviceState(context).also(store::addState)

    /**
     * Lazy because exoPlayer is declared further down; it is first touched in init, after the
     * player exists, and posts work to the player's application looper.
     */
    private val appThreadDispatcher: MainCoroutineDispatcher by lazy {
        dependencyCreator.createLooperHandler(
            exoPlayer.applicationLooper,
            "ExoPlayer app thread dispatcher"
        )
    }

    private var analyticsListeners = setOf<AnalyticsListener>()
    private var metadataCallbacks = setOf<MetadataListener>()
    private var playerListeners = setOf<Player.Listener>()

    private var surfaceHolder: SurfaceHolder? = null
    private var surface: Surface? = null
    /**
     * Blocks are matched by reference on removal, so a caller must pass the same lambda instance
     * it added.
     */
    private var renderFrameBlocks = setOf<() -> Unit>()
    private var released = false

    /**
     * The window index is looked up on the invoking thread and delivery is asynchronous; once
     * release cancels the scope, no further metadata reaches any callback.
     */
    private val bitmovinMetadataDecodedCallback: (Metadata, Double, Int) -> Unit =
        { metadata, mediaTime, mediaStartTimeMs ->
            val windowIndex = analyticsCollector.findWindowIndex(mediaStartTimeMs)
            coroutineScope.launch {
                metadataCallbacks.forEach { callback ->
                    callback.onMetadataParsed(metadata, mediaTime, windowIndex)
                }
            }
        }

    private val renderFrameCallback: () -> Unit = {
        renderFrameBlocks.forEach { block -> block() }
    }

    /**
     * The renderer receives the metadata and frame callbacks plus the config supplier; the
     * frame-rendered handler is attached only when the config enables it.
     */
    private val playerBuilt = dependencyCreator.createMetadataRenderer(
        context,
        bitmovinMetadataDecodedCallback,
        renderFrameCallback,
        configFlagSupplier,
        deviceDescriptions
    ).apply {
        if (exoPlayerConfig.useFrameRenderedHandler) onFrameRenderedBlock(FrameRenderedHandler())
    }

    /**
     * With lazy preparation off, all initial preparation steps for the playlist happen as soon as
     * prepare is called, not when playback reaches each item.
     */
    private val exoPlayer = dependencyCreator.createExoPlayerBuilder(context, playerBuilt)
        .setTrackSelector(trackSelector)
        .setLoadControl(loadControl)
        .setBandwidthMeter(bandwidthMeter)
        .setUseLazyPreparation(false)
        .setAnalyticsCollector(analyticsCollector)
        .build()

    init {
        restoreListeners()
        // Re-attach a previously set video output to the new player
        when {
            surface != null -> runOnAppThread { exoPlayer.setVideoSurface(surface) }
            surfaceHolder != null -> runOnAppThread { exoPlayer.setVideoSurfaceHolder(surfaceHolder) }
        }
        // Restores default speed and pitch through the playback-parameter setter.
        setTrackSelectionParameters(PlaybackParameters.DEFAULT)

        val lastVolume = store.playerState.volume.value
        // Maps the stored 0–100 scale to the engine's 0–1 range: 75 becomes 0.75, and a muted
        // state yields 0 whatever the stored value.
        setVolume(if (lastVolume.muted) 0f else lastVolume.value / 100F)

        // setMuted sets the engine's play-when-ready, so the engine starts paused; muting comes
        // only from the 0f volume.
        setMuted(false)
        setMediaItem(SeekParameters.DEFAULT)
    }

    // Runs the block on the ExoPlayer application thread and waits for its result
    private fun <T> runOnAppThread(block: () -> T): T {
        // With the immediate dispatcher, a call already on the application thread runs inline,
        // which lets nested calls such as getRendererCount inside getRenderers or setMuted inside
        // stop proceed; other threads block until the block finishes, and its exceptions are
        // rethrown to the caller.
        return runBlocking(appThreadDispatcher.immediate) { block() }
    }

    private fun restoreListeners() {
        analyticsListeners.forEach(exoPlayer::addAnalyticsListener)
        playerListeners.forEach(exoPlayer::addListener)
    }

    private fun clearListeners() {
        // Runs after detachListeners in release; emptying the sets first would leave the listeners
        // registered on the player.
        analyticsListeners = setOf()
        metadataCallbacks = setOf()
        playerListeners = setOf()
    }

    /**
     * Listeners are removed before release, so none receives callbacks emitted while the player
     * shuts down.
     */
    private fun releaseExoPlayer() {
        detachListeners()
        runOnAppThread { exoPlayer.release() }
    }

    private fun detachListeners() {
        analyticsListeners.forEach(exoPlayer::removeAnalyticsListener)
        playerListeners.forEach(exoPlayer::removeListener)
    }

    override fun getCurrentTrackSelections(): TrackSelectionArray =
        runOnAppThread { exoPlayer.currentTrackSelections }

    override fun getTrackType(rendererTrackIndex: Int): Int =
        runOnAppThread { exoPlayer.getRendererType(rendererTrackIndex) }

    override fun getCurrentPosition(): Long = runOnAppThread { exoPlayer.currentPosition }

    override fun removeSeekCallback(onRenderFrameBlock: () -> Unit) {
        renderFrameBlocks = renderFrameBlocks - onRenderFrameBlock
    }

    override fun addQualityListener(onMetadataDecodedCallback: MetadataListener) {
        // After release, registration changes are ignored so the emptied set stays empty.
        if (released) return
        metadataCallbacks = metadataCallbacks + onMetadataDecodedCallback
    }

    override fun removeQualityListener(onMetadataDecodedCallback: MetadataListener) {
        if (released) return
        metadataCallbacks = metadataCallbacks - onMetadataDecodedCallback
    }

    /**
     * Replaces the whole playlist with the given sources, keeping or resetting the position per
     * resetPosition, then prepares it.
     */
    override fun setSubtitleTracks(
        mediaSourceList: List<MediaSource>,
        resetPosition: Boolean
    ) = runOnAppThread {
        exoPlayer.setMediaSources(mediaSourceList, resetPosition)
        exoPlayer.prepare()
    }

    override fun play() = runOnAppThread { exoPlayer.play() }

    override fun pause() = runOnAppThread { exoPlayer.pause() }

    override fun release() {
        released = true
        coroutineScope.cancel()
        deviceState.release()
        releaseExoPlayer()
        clearListeners()
    }

    override fun getPlaybackState(): Int = runOnAppThread { exoPlayer.playbackState }

    /**
     * Collects capabilities for renderer indices 0 until the count; the nested runOnAppThread in
     * getRendererCount runs inline here.
     */
    override fun getRenderers(): Array<RendererCapabilities> = runOnAppThread {
        (0 until getRendererCount())
            .map { exoPlayer.getRenderer(it).capabilities }
            .toTypedArray()
    }

    override fun getTrackSelectionParameters(): PlaybackParameters =
        runOnAppThread { exoPlayer.playbackParameters }

    override fun setTrackSelectionParameters(playbackParameters: PlaybackParameters) {
        runOnAppThread { exoPlayer.playbackParameters = playbackParameters }
    }

    override fun setVolume(value: Float) {
        // Clamped to 0..1: 1.5 becomes 1.0 and -0.2 becomes 0.0.
        runOnAppThread { exoPlayer.volume = value.coerceIn(0F, 1F) }
    }

    override fun getDuration(): Long = runOnAppThread { exoPlayer.duration }

    /**
     * Only one video output is remembered; setting a surface forgets any holder, and
     * setVideoSurfaceHolder does the reverse.
     */
    override fun setVideoSurface(surface: Surface?) {
        this.surface = surface
        this.surfaceHolder = null

        runOnAppThread { exoPlayer.setVideoSurface(surface) }
    }

    override fun seekTo(windowIndex: Int, positionMs: Long) = runOnAppThread {
        exoPlayer.seekTo(windowIndex, positionMs)
    }

    override fun isPlaying(): Boolean = runOnAppThread { exoPlayer.isPlaying }

    override fun getPlayWhenReady(): Boolean = runOnAppThread { exoPlayer.playWhenReady }

    override fun setMediaItem(value: SeekParameters) =
        runOnAppThread { exoPlayer.setSeekParameters(value) }

    override fun getRendererCount(): Int = runOnAppThread { exoPlayer.rendererCount }

    override fun removePlayerListener(listener: Player.Listener?) {
        // Null listeners and calls after release are ignored; the set and the player registration
        // change on the caller's thread, without runOnAppThread.
        if (released || listener == null) return
        playerListeners -= listener

        exoPlayer.removeListener(listener)
    }

    override fun addSeekCallback(onRenderFrameBlock: () -> Unit) {
        renderFrameBlocks = renderFrameBlocks + onRenderFrameBlock
    }

    override fun setSeekPosition(positionMs: Long) =
        runOnAppThread { exoPlayer.seekTo(positionMs) }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        this.surfaceHolder = surfaceHolder
        this.surface = null

        runOnAppThread { exoPlayer.setVideoSurfaceHolder(surfaceHolder) }
    }

    /**
     * Sets play-when-ready to the argument: true starts playback once ready, false keeps it
     * paused.
     */
    override fun setMuted(muted: Boolean) = runOnAppThread { exoPlayer.playWhenReady = muted }

    override fun getVideoFormat(): Format? {
        // Read on the caller's thread, as are getAudioFormat and getPlaybackLooper.
        return exoPlayer.videoFormat
    }

    override fun addPlayerListener(listener: Player.Listener?) {
        if (released || listener == null) return
        playerListeners += listener

        exoPlayer.addListener(listener)
    }

    override fun stop() = runOnAppThread {
        // Follows stop with play-when-ready false, so a later prepare stays paused until play; the
        // nested runOnAppThread runs inline.
        exoPlayer.stop()
        setMuted(false)
    }

    override fun getBufferedPosition(): Long = runOnAppThread { exoPlayer.bufferedPosition }
    override fun getAudioFormat(): Format? {
        return exoPlayer.audioFormat
    }

    override fun getPlaybackLooper(): Looper {
        return exoPlayer.playbackLooper
    }

    override fun removeAnalyticsListener(listener: AnalyticsListener?) {
        if (released || listener == null) return
        analyticsListeners -= listener
        exoPlayer.removeAnalyticsListener(listener)
    }

    /**
     * Reports whether the current media item is live, not the playback state.
     */
    override fun isReady(): Boolean = runOnAppThread { exoPlayer.isCurrentMediaItemLive }

    override fun getTimeline(): Timeline = runOnAppThread { exoPlayer.currentTimeline }

    override fun addAnalyticsListener(listener: AnalyticsListener?) {
        if (released || listener == null) return
        analyticsListeners += listener

        exoPlayer.addAnalyticsListener(listener)
    }

    companion object {
        /**
         * Gives other code in the module direct access to the wrapped ExoPlayer, bypassing the
         * application-thread hop.
         */
        fun getExoPlayer(player: DefaultBitmovinExoPlayer) = player.exoPlayer
    }
}
