/*
 * Keeps a list of scheduled ad items sorted by offset. Driven by player events, it loads ads whose
 * break has started and hands ads whose break has finished to the ad player. The time-changed,
 * play, first-frame and playback-finished handlers registered in init all go through
 * updateAdSchedule. That method resolves the duration, returns early while casting, re-sorts and
 * then loads and plays due items. Each item carries a state listener that removes it on ERROR, and
 * every path that hands an item on or destroys it detaches that listener first. Calling start
 * unregisters the handlers, cancels the coroutine scope and clears the schedule.
 */
package com.bitmovin.player.core.advertising

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.advertising.AdBreakUtils.isAdBreakFinished
import com.bitmovin.player.core.advertising.AdBreakUtils.isAdBreakStarted
import com.bitmovin.player.core.advertising.AdItemUtils.getSourceType
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.off
import com.bitmovin.player.core.internal.on
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.core.volume.isCasting
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.Collections

internal class DefaultAdScheduler(
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    scopeProvider: ScopeProvider,
    private val playerConfig: PlayerConfig,
    private val timeService: TimeShiftPlayback,
    private val adLoader: AdStateListener,
    private val adPlayer: PlaybackControl,
    private var adContainer: ViewGroup?,
    private val scheduledAdItemManager: AdItemManager,
) : AdBreakController,
    AdViewGroupUpdater {

    /**
     * List of ads that are currently scheduled to play back.
     * Access to this list needs to be synchronized!
     */
    private val scheduledAdItems: MutableList<AdItemState> = Collections.synchronizedList(mutableListOf())
    /**
     * The comparator starts with the duration read at construction as its offset, and
     * updateSortTimeIfChanged replaces that offset whenever a later duration differs.
     */
    private val adSorter = AdItemOffsetComparator(timeService.duration)
    /**
     * Time-changed updates run in this scope, and start cancels it so that no queued update runs
     * after the handlers are removed.
     */
    private val adScope = scopeProvider.createScope()
    /**
     * Pre-incremented before each AdScheduled emission, so the first scheduled item reports 1.
     */
    private var adScheduledCount = 0
    /**
     * Becomes false whenever due items are played; otherwise it is true if any scheduled item's
     * break has finished at the current playback position.
     */
    private var adPlaying: Boolean = false
    /**
     * An item that reports ERROR is taken out of the schedule, so it is not loaded or played
     * afterwards.
     */
    private val adItemStatusListener = AdItemListener { scheduledAdItem, adItemStatus ->
        if (adItemStatus == AdItemStatus.ERROR) {
            cancelAdItem(scheduledAdItem)
        }
    }

    init {
        eventEmitter.on(::onTimeChanged)
        eventEmitter.on(::onPlaybackFinished)
        eventEmitter.on(::onPlay)
        eventEmitter.on(::onRenderFirstFrame)
        eventEmitter.on(::onPlaylistTransition)
    }

    /**
     * Removal goes through the iterator so the loop can keep walking the list. The listener is
     * detached before handing the item to adPlayer, so a later ERROR no longer reaches
     * cancelAdItem.
     */
    private fun playDueAdItems(time: Double, duration: Double?) {
        val iterator = scheduledAdItems.iterator()
        while (iterator.hasNext()) {
            val scheduledAdItem = iterator.next()
            if (isAdItemDue(scheduledAdItem, time, duration)) {
                scheduledAdItem.removeStateListener(adItemStatusListener)
                iterator.remove()
                adPlayer.setSource(scheduledAdItem)
            }
        }
    }

    private fun cancelAdItem(scheduledAdItem: AdItemState) {
        scheduledAdItem.removeStateListener(adItemStatusListener)
        scheduledAdItems.remove(scheduledAdItem)
    }

    private fun updateSortTimeIfChanged(time: Double) {
        if (time != adSorter.offset) {
            updateSortTime(time)
        }
    }

    /**
     * Only items still in NOT_LOADED whose break has started are passed to the loader; items in
     * any other state are ignored here.
     */
    private fun loadDueAdItems(time: Double, duration: Double?) {
        scheduledAdItems.forEach { scheduledAdItem ->
            if (scheduledAdItem.state == AdItemStatus.NOT_LOADED && isAdBreakStarted(scheduledAdItem, time, duration)) {
                adLoader.onAdItemChanged(scheduledAdItem)
            }
        }
    }

    // finds all ads that are due by comparing ad start
    // time with the elapsed time since playback start.
    // due ads are then loaded and played.
    private fun updateAdSchedule(time: Double, playDueItems: Boolean = true, loadDueItems: Boolean = true) {
        var duration: Double? = timeService.duration
        // A duration of -1.0 is treated as unknown: null is passed to the break checks, and the
        // re-sort is skipped.
        if (duration == -1.0) {
            duration = null
        }

        // While casting, nothing is loaded or played. Due items are dropped only when time shift
        // is enabled; otherwise they stay scheduled for later.
        if (store.castSession.connectionState.value.isCasting) {
            if (playerConfig.playbackConfig.isTimeShiftEnabled) {
                // During casting ads will not be played, so drop all ads that are due.
                dropDueAdItems(time, duration)
            }
            return
        }

        // For example, with a sorter offset of 0 and a duration of 600, the offset becomes 600 and
        // the list is re-sorted; a later call with 600 skips sorting.
        duration?.let { updateSortTimeIfChanged(it) }
        if (loadDueItems) loadDueAdItems(time, duration)
        if (playDueItems) {
            adPlaying = false
            playDueAdItems(time, duration)
        } else {
            // When not playing, this only reports whether any ad break is already finished at the
            // current position.
            val position = store.playback.position.value.toDouble()
            adPlaying = scheduledAdItems.any { isAdBreakFinished(it, position, timeService.duration) }
        }
    }

    private fun onPlay(play: PlayerEvent.Play) {
        updateAdSchedule(play.time)
    }

    private fun onPlaybackFinished(finished: PlayerEvent.PlaybackFinished) {
        // The duration is passed as update time.
        updateAdSchedule(timeService.duration)
    }

    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        clearSchedule()
    }

    /**
     * Due items are always loaded here, but they are played only if playback is already active.
     */
    private fun onRenderFirstFrame(event: PlayerEvent.RenderFirstFrame) {
        val isLoaded = store.playback.playbackState.value.isActive
        updateAdSchedule(store.playback.position.value.toDouble(), isLoaded)
    }

    private fun isAdItemDue(scheduledAdItem: AdItemState, time: Double, duration: Double?): Boolean {
        // Progressive ads skip the container check, while other source types must confirm they can
        // play in the current adContainer.
        return isAdBreakFinished(scheduledAdItem, time, duration) &&
            (
                getSourceType(scheduledAdItem) == AdSourceType.Progressive ||
                    scheduledAdItem.canPlay(adContainer)
                )
    }

    private fun updateSortTime(time: Double) {
        adSorter.offset = time
        Collections.sort(scheduledAdItems, adSorter)
    }

    private fun dropDueAdItems(time: Double, duration: Double?) {
        val iterator = scheduledAdItems.iterator()
        while (iterator.hasNext()) {
            val scheduledAdItem = iterator.next()
            if (isAdBreakFinished(scheduledAdItem, time, duration)) {
                scheduledAdItem.removeStateListener(adItemStatusListener)
                scheduledAdItemManager.destroyAdItemState(scheduledAdItem)
                iterator.remove()
            }
        }
    }

    private fun onTimeChanged(timeChanged: PlayerEvent.TimeChanged) {
        // The update runs asynchronously in adScope rather than on the emitting call.
        adScope.launch {
            updateAdSchedule(timeChanged.time)
        }
    }

    override fun isActive(): Boolean {
        return adPlaying
    }

    override fun start() {
        // Handlers are removed before the scope is cancelled, so no new time-changed event can
        // launch work after cancellation.
        with(eventEmitter) {
            off(::onTimeChanged)
            off(::onPlaybackFinished)
            off(::onPlay)
            off(::onRenderFirstFrame)
            off(::onPlaylistTransition)
        }

        adScope.cancel()

        clearSchedule()
    }

    override fun setAdSource(scheduledAdItem: AdItemState) {
        insertScheduledAdItem(scheduledAdItem)
    }

    override fun stop() {
        updateAdSchedule(store.playback.position.value.toDouble(), true)
    }

    private fun insertScheduledAdItem(scheduledAdItem: AdItemState) {
        scheduledAdItem.addStateListener(adItemStatusListener)
        scheduledAdItems.add(scheduledAdItem)
        // The whole list is re-sorted after each insert so it stays ordered by the current offset.
        Collections.sort(scheduledAdItems, adSorter)
        eventEmitter.emit(PlayerEvent.AdScheduled(++adScheduledCount))
        val isLoaded = store.playback.playbackState.value.isActive
        // If playback is not yet active, due items are neither loaded nor played; only adPlaying
        // is recomputed.
        updateAdSchedule(store.playback.position.value.toDouble(), isLoaded, isLoaded)
    }

    override fun adViewGroupUpdate(view: ViewGroup?, newAdContainer: ViewGroup?) {
        // Only the new container is kept; isAdItemDue passes it to canPlay.
        adContainer = newAdContainer
    }

    fun clearSchedule() {
        // Clears every item, notifies the loader through onAdStarted, resets adPlaying and emits
        // an Info event.
        scheduledAdItems.clear()
        adLoader.onAdStarted()
        adPlaying = false
        eventEmitter.emit(PlayerEvent.Info("Cleared ad schedule"))
    }
}
