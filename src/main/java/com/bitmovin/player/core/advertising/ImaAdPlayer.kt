/*
 * Schedules IMA ad items for the player. setSource and the Play and PlaybackFinished events feed a
 * queue, and playNextAd moves one item at a time into currentAdItem, pausing content while that
 * item loads or plays. Linear items start on the main thread through their ads manager, while
 * non-linear ones first have their cue points compared with the playhead. When an ad finishes,
 * onAdFinished clears the current item, reports a pending ad break, then starts the next queued ad
 * or resumes content. A collector on the cast connection state discards the running ad once a
 * session connects, and release unregisters handlers, cancels that collector and destroys the held
 * items.
 */
package com.bitmovin.player.core.advertising

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.dispatchPause
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.PlaybackStateUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.concurrent.LinkedBlockingQueue

/**
 * Implements PlaybackControl so pause and play reach the current item's ads manager, and
 * AdViewGroupUpdater so a view group change can discard an ad that can no longer be shown.
 */
internal class ImaAdPlayer(
    private val adPlayer: BitmovinPlayerWrapper,
    private val store: SessionComponent,
    private val scopeProvider: ScopeProvider,
    val eventEmitter: EventEmitter2,
    private val playerConfig: PlayerConfig,
    private val timeService: TimeShiftPlayback,
    private val playbackService: PlaybackController2,
    private val eventSender: AdEventTracker,
    private val scheduledAdItemManager: AdItemManager,
) : PlaybackControl, AdViewGroupUpdater {
    /**
     * Coroutine scope for the cast-state collector started in init; release cancels it, which ends
     * that collection.
     */
    private val scope = scopeProvider.createScope("ImaPlayer")
    /**
     * Bound to the main looper; startAdPlayback runs the ads manager's start through it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Ads waiting to play, in arrival order; playNextAd takes from it only while currentAdItem is
     * null, so one ad is active at a time.
     */
    private val adQueue = LinkedBlockingQueue<AdItemState>()

    private var adBreakCallback: AdSourceSetter? = null
    private var currentAdItem: AdItemState? = null
    /**
     * Set by PlaybackFinished and cleared by Play; while set, resumeContentPlayback does nothing,
     * so ads played after content ends do not restart it.
     */
    private var playbackFinished = false

    // Cleared when an ad is discarded for casting, so that content does not resume after it.
    private var resumeAllowed = true
    private var released = false
    /**
     * Set through setPendingAdBreakEvent; onAdFinished consumes it to call finishAdBreak once for
     * the ad break that just ended.
     */
    private var pendingAdBreakEvent = false
    /**
     * Set when a non-linear item's cue point is already behind the playhead and the item has not
     * been played; keeps isReady true until onAdFinished clears it.
     */
    private var adTransitionPending = false

    init {
        registerPlaybackListeners()

        // Discard the current ad whenever a cast session is connecting or connected.
        scope.launch {
            store.castSession.connectionState.stateFlow.collect(
                AdPlayerStateListener()
            )
        }
    }

    /**
     * Handles a non-linear item. An item flagged as loaded has the flag cleared and starts at
     * once. Otherwise each cue point is compared with the playhead. With position 30 and cue
     * points 0 and 60, the 0 cue is passed, so the item stops being current, its requested flag is
     * cleared and adTransitionPending is set if it has not played, and no next ad starts. With cue
     * points 60 and -1 and duration 120, none is passed, so the item is cleared and the next
     * queued ad is tried.
     */
    private fun checkAdCuePoints(adItem: AdItemState) {
        if (adItem.isLoaded) {
            adItem.clearLoaded()
            startAdPlayback(adItem)
        } else {
            val currentPosition = store.playback.position.value.toDouble()
            // A duration of exactly 1.0 is treated as 0.0, which puts end-of-content cue points at
            // 0, at or before any non-negative playhead.
            val duration = timeService.duration.takeIf { it != 1.0 } ?: 0.0

            adItem.adsManager?.adCuePoints?.forEach {
                // Negative cue points stand for the end of the content.
                val position = if (it < 0) {
                    duration.toFloat()
                } else {
                    it
                }

                if (position <= currentPosition) {
                    adTransitionPending = !adItem.isPlayed
                    adItem.clearRequested()
                    currentAdItem = null
                    return
                }
            }

            currentAdItem = null
            playNextAd()
        }
    }

    /**
     * True while the cast connection state counts as active; together with discardAdsWhileCasting
     * it makes playNextAd skip queued ads.
     */
    private fun isPlaybackBlocked() = PlaybackStateUtils.isCastActive(store.castSession.connectionState.value)

    private fun pauseContentPlayback() {
        dispatchPause(store, eventEmitter, false)
    }

    private fun resumeContentPlayback() {
        if (!playbackFinished) {
            dispatchPlay(store, eventEmitter)
        }
    }

    /**
     * Waits for a queued item that was not yet loaded. On LOADED it detaches itself, attaches the
     * error and completion listeners and starts the item. On error or destroyed it detaches, drops
     * the item and tries the next one. In both cases content resumes only if isReady reports
     * nothing pending. Other statuses leave the listener attached.
     */
    private val adItemListener = object : AdItemListener {
        override fun onStateChanged(scheduledAdItem: AdItemState, adItemStatus: AdItemStatus) {
            if (adItemStatus == AdItemStatus.LOADED) {
                scheduledAdItem.removeStateListener(this)
                attachAdListeners(scheduledAdItem)
                startCurrentAd()
                if (isReady()) {
                    return
                }
            } else if (AdItemStatusChecker.isErrorOrDestroyed(adItemStatus)) {
                scheduledAdItem.removeStateListener(this)
                currentAdItem = null
                playNextAd()
                if (isReady()) {
                    return
                }
            } else {
                return
            }

            resumeContentPlayback()
        }
    }

    private fun playNextAd() {
        // Does nothing while an ad is current or the queue is empty, so a second ad does not start
        // while one is current.
        if (currentAdItem == null && adQueue.peek() != null) {
            currentAdItem = adQueue.poll()

            currentAdItem?.let {
                // If the playback is blocked and cast is available, we don't want to start the ad.
                if (isPlaybackBlocked() && playerConfig.tweaksConfig.discardAdsWhileCasting) {
                    // The skipped item is discarded and the next one is tried recursively, until
                    // the queue is empty or an item may start.
                    discardCurrentAd()
                    currentAdItem = null
                    playNextAd()
                    return
                }

                when (it.state) {
                    AdItemStatus.LOADED -> {
                        // Content is paused only for linear ads or items flagged as loaded; other
                        // non-linear items leave content running while their cue points are
                        // checked.
                        if (it.isLinear || it.isLoaded) {
                            pauseContentPlayback()
                        }
                        startCurrentAd()
                    }

                    AdItemStatus.NOT_LOADED,
                    AdItemStatus.LOADING, -> {
                        // The item stays current and waits; adItemListener continues once its
                        // status becomes loaded, error or destroyed.
                        it.addStateListener(adItemListener)
                        pauseContentPlayback()
                    }

                    AdItemStatus.DESTROYED,
                    AdItemStatus.ERROR, -> {
                        // Failed or destroyed items are skipped by recursing to the next queued
                        // one.
                        currentAdItem = null
                        playNextAd()
                    }

                    else -> {
                        val message = "playNextAd: The ad's current status is not explicitly handled: ${it.state}"
                        InternalLogger.debug(message)
                        LoggerProvider.getLogger().error(message)
                    }
                }
            }
        }
    }

    /**
     * Empties the queue and hands each item to the item manager for destruction; called from
     * release.
     */
    private fun discardQueuedAds() {
        while (adQueue.peek() != null) {
            adQueue.poll()?.let { scheduledAdItemManager.destroyAdItemState(it) }
                ?: continue
        }
    }

    /**
     * Removes the Play and PlaybackFinished handlers that registerPlaybackListeners added; called
     * from release.
     */
    private fun registerEventHandlers() {
        eventEmitter.off(::onPlay)
        eventEmitter.off(::onPlaybackFinished)
    }

    /**
     * Linear items start playback directly, while non-linear ones go through the cue point check
     * first.
     */
    private fun startCurrentAd() {
        currentAdItem?.run {
            if (isLinear) {
                startLinearAd(this)
            } else {
                checkAdCuePoints(this)
            }
        }
    }

    private fun onAdFinished() {
        // The ad is cleared before playing the next ad to avoid the check in playNextAd to prevent
        // the next ad from playing if the ad is not cleared yet
        currentAdItem?.let {
            // Applies the content duration replacement for the finished item; the lambda emits an
            // Info event when the replacement is applied.
            AdContentDurationUtil.replace(
                adItem = it,
                store = store,
                timeService = timeService,
                playbackService = playbackService,
            ) {
                eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement."))
            }
        }
        // The ad break is read before the item is cleared, so finishAdBreak still receives it.
        val adBreak = currentAdItem?.adBreak
        currentAdItem?.adBreak = null
        currentAdItem = null
        adTransitionPending = false
        if (pendingAdBreakEvent) {
            pendingAdBreakEvent = false
            eventSender.finishAdBreak(adBreak)
        }
        adPlayer.notifyAdsCompleted()
        // When a cast discard has cleared resumeAllowed, neither the next ad nor content is
        // started, and the flag is reset for the following ad.
        if (resumeAllowed) {
            playNextAd()
            if (!isReady()) {
                resumeContentPlayback()
            }
        } else {
            val message = "Resume after ad was prevented."
            LoggerProvider.getLogger().info(message)
            InternalLogger.debug(message)
            // Reset the flag
            resumeAllowed = true
        }
    }

    /**
     * Playing content again clears playbackFinished and gives queued ads a chance to start;
     * ignored while casting.
     */
    private fun onPlay(play: PlayerEvent.Play) {
        // We only want to check this case if we are not in cast mode.
        if (PlaybackStateUtils.isCastActive(store.castSession.connectionState.value)) return

        playbackFinished = false
        playNextAd()
    }

    /**
     * Marks content as ended, which suppresses resumeContentPlayback, then tries to start queued
     * ads; ignored while casting.
     */
    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        // We only want to check this case if we are not in cast mode.
        if (PlaybackStateUtils.isCastActive(store.castSession.connectionState.value)) return

        playbackFinished = true
        playNextAd()
    }

    private fun enqueueAd(ad: AdItemState) = adQueue.add(ad)

    private fun registerPlaybackListeners() {
        eventEmitter.on(PlayerEvent.Play::class, ::onPlay)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
    }

    /**
     * Stops the current item's ads manager, destroying it for linear ads and discarding the ad
     * break for others, then clears the item's ad reference. currentAdItem itself stays set, so
     * isReady keeps reporting it until onAdFinished runs. Items without an ads manager are left
     * untouched.
     */
    private fun discardCurrentAd() {
        val ad = currentAdItem ?: return
        val adsManager = ad.adsManager ?: return
        if (ad.isLinear) {
            // Destroy for ejected linear ads.
            adsManager.destroy()
        } else {
            adsManager.discardAdBreak()
        }

        if (ad.ad != null) {
            ad.ad = null
        }

        val message = "The IMA ad break ${ad.adItem} was discarded."
        LoggerProvider.getLogger().info(message)
        eventEmitter.emit(PlayerEvent.Info(message))
    }

    private fun attachAdListeners(adItem: AdItemState) {
        adItem.addAdErrorListener(AdItemErrorListener(this, adItem))
        adItem.addAdEventListener(AdItemCompletedListener(this, adItem))
    }

    /**
     * Only items with an ads manager are discarded. Clearing resumeAllowed makes the next
     * onAdFinished leave content paused instead of resuming it.
     */
    private fun discardAdForCast() {
        if (currentAdItem?.adsManager == null) return

        resumeAllowed = false
        discardCurrentAd()
        eventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.AdDiscarded,
                message = "Discarding current ad because a cast session is started. Ad playback is not supported during casting.",
            ),
        )
    }

    /**
     * Hands the item to the ad break callback as its source, then starts the ads manager on the
     * main thread through the handler.
     */
    private fun startAdPlayback(adItem: AdItemState) {
        if (adItem.adsManager == null) return
        adBreakCallback?.setAdSource(adItem)
        adItem.adsManager?.let { adManager ->
            ThreadingUtil.runOn(handler) { adManager.start() }
        }
    }

    private fun startLinearAd(adItem: AdItemState) = startAdPlayback(adItem)

    //
    // Public API
    //
    fun setPendingAdBreakEvent() {
        // Arms a single finishAdBreak report for the next onAdFinished.
        pendingAdBreakEvent = true
    }

    /**
     * Marks the player released, unregisters the event handlers, cancels the cast collector and
     * destroys the current item and every queued item.
     */
    override fun release() {
        released = true
        registerEventHandlers()
        scope.cancel()
        currentAdItem?.let { scheduledAdItemManager.destroyAdItemState(it) }
        discardQueuedAds()
    }

    /**
     * Items already in error or destroyed are dropped. Loaded items get their listeners now, and
     * items still loading get them from adItemListener once they reach LOADED. In both cases the
     * item is queued and may start at once if nothing else is current.
     */
    override fun setSource(scheduledAdItem: AdItemState) {
        if (AdItemStatusChecker.isErrorOrDestroyed(scheduledAdItem.state)) {
            InternalLogger.debug("ad is not played because it has an error or is already destroyed: $scheduledAdItem")
            return
        }

        // Only attach the ad listeners if we know the ad is definitely LOADED (it has been already loaded).
        if (scheduledAdItem.state == AdItemStatus.LOADED) {
            attachAdListeners(scheduledAdItem)
        }

        enqueueAd(scheduledAdItem)
        playNextAd()
    }

    override fun adViewGroupUpdate(oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) {
        // Only a current item that reports it cannot play in the new view group is discarded; with
        // no current item the comparison is false and nothing happens.
        if (currentAdItem?.canPlay(newViewGroup) == false) {
            discardCurrentAd()
            eventEmitter.emit(
                PlayerEvent.Warning(
                    code = PlayerWarningCode.AdDiscarded,
                    message = "Discarding current ad because the ad view group changed since the ad was loaded.",
                ),
            )
        }
    }

    override fun isReady(): Boolean {
        // True while an ad transition is pending or an ad is current or queued; a false result is
        // what lets callers resume content.
        return adTransitionPending || currentAdItem != null || adQueue.isNotEmpty()
    }

    fun setAdBreakCallback(callback: AdSourceSetter) {
        adBreakCallback = callback
    }

    override fun pause() {
        // Pause and play act only on the current item's ads manager and do nothing without one.
        currentAdItem?.adsManager?.pause()
    }

    override fun play() {
        currentAdItem?.adsManager?.resume()
    }

    /**
     * Public entry point to onAdFinished.
     */
    fun finishCurrentAd() = onAdFinished()

    /**
     * Collects cast connection states and discards the running ad when a session is connecting or
     * connected; other states are ignored.
     */
    private inner class AdPlayerStateListener : FlowCollector<CastConnectionState> {
        override suspend fun emit(value: CastConnectionState) {
            when (value) {
                CastConnectionState.Connected,
                CastConnectionState.Connecting,
                -> {
                    discardAdForCast()
                }

                else -> {
                    /* no op */
                }
            }
        }
    }
}
