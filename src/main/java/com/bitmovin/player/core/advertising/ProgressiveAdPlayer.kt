/*
 * Plays ad items one at a time on a separate ad player, pausing the main session through
 * dispatchPause while an ad loads and plays. Items arrive through setSource into a FIFO queue, and
 * playNextAdItem takes one only when none is current, starting it at once if loaded or otherwise
 * waiting for its state listener. Once the ad source loads, restartAd fills in the ad and ad break
 * metadata, and isReady checks that, so pause, play, finish and discard act only after that point.
 * When a cast session connects or is connecting, the current ad is stopped without advancing the
 * queue, and release cancels that cast-state collection.
 */
package com.bitmovin.player.core.advertising

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.dispatchPause
import com.bitmovin.player.core.di.dispatchPlay
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Queue
import java.util.UUID.randomUUID
import java.util.concurrent.LinkedBlockingQueue

/**
 * Plays queued ad items on a separate ad player and discards the current ad once a cast session starts.
 */
internal class ProgressiveAdPlayer(
    private val adPlayer: BitmovinPlayerWrapper,
    private val mainHandler: Handler,
    private val store: SessionComponent,
    scopeProvider: ScopeProvider,
    private val timeService: TimeShiftPlayback,
    private val playbackService: PlaybackController2,
    private val eventSender: ProgressiveAdPlaybackListener,
    private val eventEmitter: EventEmitter2,
    private val scheduledAdItemManager: AdItemManager,
) : PlaybackControl {
    /**
     * The item being loaded or played; while it is set, further items stay in pendingAdItems.
     */
    private var currentAdItem: AdItemState? = null
    private val pendingAdItems: Queue<AdItemState> = LinkedBlockingQueue<AdItemState>()
    private val scope = scopeProvider.createScope("ProgressiveAdPlayer")

    /**
     * Routes every state change of a queued item to onAdItemStatusChanged, which starts it when
     * LOADED or drops it on error or destroy.
     */
    private val errorListener = AdItemListener { scheduledAdItem, _ ->
        onAdItemStatusChanged(scheduledAdItem)
    }

    init {
        scope.launch {
            // The collection runs until release cancels the scope; discardAd ignores emissions
            // while no ad is ready.
            store.castSession.connectionState.stateFlow.collect {
                if (it == CastConnectionState.Connecting
                    || it == CastConnectionState.Connected
                ) {
                    discardAd()
                }
            }
        }
    }

    /**
     * Called once the ad source is loaded: updates the ad metadata and resumes the ad playback.
     */
    private fun restartAd() {
        updateAdMetadata()
        adPlayer.D(::onSourceLoad)
        // Playback resumes only after updateAdMetadata, so the metadata is in place before the
        // start event that follows.
        AdContentDurationUtil.resume(adPlayer, mainHandler)
        currentAdItem?.let { eventSender.startScheduledAd(it) }
    }

    /**
     * Releases the current ad item and clears the reference to it.
     */
    private fun releaseCurrentItem() {
        currentAdItem?.let {
            it.removeStateListener(errorListener)
            adPlayer.F(it.errorListener)
            it.clearErrorListeners()
            // This must run before currentAdItem is set to null, because clearCurrentAdItem reads
            // currentAdItem to clear its ad and break.
            clearCurrentAdItem()
            scheduledAdItemManager.destroyAdItemState(it)
            currentAdItem = null
        }
    }

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        // Ignores finish events that arrive before the ad metadata was set.
        if (!isReady()) return
        stopCurrentAd(emitEvent = true)
    }

    private fun onSourceLoad(load: SourceEvent.Load) = restartAd()

    private fun startAd(adPlayer: BitmovinPlayerWrapper, adItem: AdItemState) {
        // listeners are attached and the ad is loaded on the main thread
        mainHandler.post {
            adPlayer.apply {
                a0(SourceEvent.Load::class, ::onSourceLoad)
                a0(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)
                J(PlayerEvent.Error::class.java, adItem.errorListener)
                loadUrl(AdContentDurationUtil.getUrl(adItem))
            }
        }
    }

    /**
     * Stops the current ad playback.
     *
     * @param emitEvent If true, the next queued ad item is played afterwards.
     */
    private fun stopCurrentAd(emitEvent: Boolean) {
        // Does nothing without a current item, so repeated stops are harmless.
        val currentScheduledAd = currentAdItem ?: return
        adPlayer.apply {
            F(currentScheduledAd.errorListener)
            D(::onPlaybackFinished)
        }

        // The Info event is emitted from the callback passed to AdContentDurationUtil.replace.
        AdContentDurationUtil.replace(
            currentScheduledAd,
            store,
            timeService,
            playbackService,
        ) { eventEmitter.emit(PlayerEvent.Info("Applied ad content duration replacement.")) }

        // The finish events are sent before the release clears the item's ad and break.
        eventSender.finishScheduledAd(currentScheduledAd)

        releaseCurrentItem()

        adPlayer.notifyAdsCompleted()

        // A discard leaves the remaining queued items waiting until the next setSource call.
        if (!emitEvent) return

        playNextAdItem()

        // If the next item is missing or its ad is not yet set, dispatchPlay resumes the main
        // session.
        if (!isReady()) {
            stopStoreLoading()
        }
    }

    /**
     * Discards the current ad.
     */
    private fun discardAd() {
        if (!isReady()) return
        AdContentDurationUtil.pause(adPlayer, mainHandler)
        eventEmitter.emit(
            PlayerEvent.Warning(
                PlayerWarningCode.AdDiscarded,
                "Discarding current ad because a cast session is started. Ad playback is not supported during casting.",
            ),
        )
        // Passing false keeps the queue from advancing, so no further ad starts while casting.
        stopCurrentAd(emitEvent = false)
    }

    private fun enqueueAdItem(adItem: AdItemState) {
        pendingAdItems.add(adItem)
    }

    private fun updateAdMetadata() {
        currentAdItem?.let {
            // The same random id is shared by the ad and its ad break.
            val id = randomUUID().toString()
            val duration = adPlayer.duration
            val adUrl = AdContentDurationUtil.getUrl(it)

            it.setAd(
                DefaultLinearAd(
                    duration = duration,
                    id = id,
                    mediaFileUrl = adUrl,
                ),
            )
            // The break is built after setAd so that listOf(it.ad) holds the ad just created.
            it.setAdBreak(
                DefaultAdBreak(
                    id = id,
                    scheduleTime = it.getOffsetFor(timeService.duration),
                    ads = listOf(it.ad),
                    replaceContentDuration = it.adConfig.replaceContentDuration,
                ),
            )
        }
    }

    private fun onAdItemStatusChanged(
        item: AdItemState,
    ) {
        when (item.state) {
            AdItemStatus.LOADED -> {
                startStoreLoading()
                startAd(adPlayer, item)
            }

            else -> {
                // Other intermediate states, such as LOADING, are ignored here.
                if (!AdItemStatusChecker.isErrorOrDestroyed(item.state)) return

                releaseCurrentItem()

                // After an error or destroy the queue moves on, skipping the failed item.
                playNextAdItem()

                if (!isReady()) {
                    stopStoreLoading()
                }
            }
        }
    }

    override fun release() {
        // Cancelling the scope ends the cast-state collection started in init.
        scope.cancel()
    }

    private fun startStoreLoading() {
        dispatchPause(store, eventEmitter, false)
    }

    private fun stopStoreLoading() {
        dispatchPlay(store, eventEmitter)
    }

    private fun playNextAdItem() {
        // Only one item is handled at a time; the next one is taken when the current item is
        // released.
        if (currentAdItem != null) return

        val adItem = pendingAdItems.poll() ?: return
        when (adItem.state) {
            // Items that are not loaded yet become current now and start later, when their
            // listener reports LOADED.
            AdItemStatus.NOT_LOADED,
            AdItemStatus.LOADING,
                -> adItem.addStateListener(errorListener)
            AdItemStatus.LOADED -> {
                adItem.addStateListener(errorListener)
                startStoreLoading()
                startAd(adPlayer, adItem)
            }
            // Failed items are skipped by recursing to the next queued item, so an empty queue
            // ends the chain with currentAdItem still null.
            AdItemStatus.ERROR, AdItemStatus.DESTROYED -> {
                adItem.removeStateListener(errorListener)
                playNextAdItem() // play next ad item since this one has been destroyed or error
                return
            }
        }
        // Reached only for the not loaded, loading and loaded branches, because the error branch
        // returns first.
        currentAdItem = adItem
    }

    private fun clearCurrentAdItem() {
        currentAdItem?.let {
            it.setAd(null)
            it.setAdBreak(null)
        }
    }

    /**
     * Queues the given ad item for playback unless it has an error or is already destroyed.
     *
     * @param scheduledAdItem The ad item to play.
     */
    override fun setSource(
        scheduledAdItem: AdItemState,
    ) {
        // Such items are neither queued nor played, and only a warning is logged.
        if (AdItemStatusChecker.isErrorOrDestroyed(scheduledAdItem.state)) {
            InternalLogger.warning("ad is not played because it has an error or is already destroyed: $scheduledAdItem")
            return
        }

        enqueueAdItem(scheduledAdItem)
        // If another item is current, this one just waits in the queue.
        playNextAdItem()
    }

    /**
     * Checks if the current ad item has its ad set.
     *
     * @return true if the current ad item has its ad set, false otherwise.
     */
    override fun isReady(): Boolean =
        currentAdItem?.ad != null

    override fun pause() {
        // Before the ad metadata is set there is no ad playback to pause.
        if (!isReady()) return
        AdContentDurationUtil.pause(adPlayer, mainHandler)
    }

    override fun play() {
        // Mirrors pause, so play requests are ignored until the ad metadata is set.
        if (!isReady()) return
        AdContentDurationUtil.resume(adPlayer, mainHandler)
    }
}
