/*
 * Runs ad playback next to the main content. When the player config has an ad schedule, it builds
 * a separate ad player plus loaders, players and a scheduler for progressive and IMA sources, then
 * hands each scheduled item to the scheduler. Subscriptions on the shared event emitter tie it to
 * the content: ad break start and finish add and remove a filter that hides playback events, and
 * content end is forwarded to the ad player. View group changes from the holder fan out to the
 * registered observers. Components exist only between initialization and dispose, and the public
 * controls do nothing or return defaults outside that window.
 */
package com.bitmovin.player.core.advertising

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.advertising.AdConfig
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.ads.VideoAdPlayerAdapter
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.AdComponents
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.PlaybackController2
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.volume.PlaybackStateUtils

internal class AdPlaybackManager(
    private val scopeProvider: ScopeProvider,
    private val context: Context,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val timeService: TimeShiftPlayback,
    private val playbackService: PlaybackController2,
    private val adPlaybackEventSender: AdPlaybackEventSender,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val scheduledAdItemManager: AdItemManager
) : PlayerAdapter, AdObservable {

    private val adComponentFactory = AdComponents.createDependencyCreator()
    /**
     * Receivers of view group changes; filled through addObserver while components are built and
     * emptied on release.
     */
    override var observers = listOf<AdViewGroupUpdater>()
    /**
     * Ad player core; it is assigned last in initAdComponents, so non-null together with not
     * released means every lateinit component below is set.
     */
    private var player: BitmovinPlayerWrapper? = null
    /**
     * Set only by dispose; once true, the event handlers return early and isActive stays false.
     */
    private var released = false

    // region Ads Components
    // Ad Components are only initialized when they are needed (scheduled ad is present).
    private lateinit var adScheduler: AdBreakController
    private lateinit var adLoader: AdStateListener
    private lateinit var adPlayer: PlaybackControl
    private lateinit var adViewHandler: AdViewHandler
    // endregion

    private val config
        get() = configService.playerConfig

    /**
     * Reports loader errors as AdError events, passing the item's ad item, or null when no item
     * state is given.
     */
    private val adErrorListener = object : AdErrorListener {
        override fun onError(adItem: AdItemState?, code: Int, message: String?, innerError: AdConfig?) {
            eventEmitter.emit(PlayerEvent.AdError(adItem?.adItem, code, message, innerError))
        }
    }

    private val adItemListener = AdSourceListener(this)

    init {
        // Forward view group swaps to the observers from construction on, before any component
        // exists.
        adViewGroupHolder.viewGroupChangeListener = ::notifyObservers

        eventEmitter.on(PlayerEvent.AdBreakStarted::class, ::onAdBreakStarted)
        eventEmitter.on(PlayerEvent.AdBreakFinished::class, ::onAdBreakFinished)
        eventEmitter.on(PlayerEvent.PlaybackFinished::class, ::onPlaybackFinished)

        // Runs after the subscriptions above, so they are in place before any ad component is
        // created.
        scheduleAdBreaks()
    }

    private fun initAdComponents() {
        // Guards against building a second ad player and component set.
        if (isActive()) {
            // ad components are already initialized
            return
        }

        val tweaks = TweaksConfig(forcedTimeShift = this.config.tweaksConfig.forcedTimeShift)
        val adPlayer = adComponentFactory.createPlayerCore(context, tweaks, config.licensingConfig).also { adPlayerCore ->
            adPlayerCore.setVolume(store.state.volume.value.value)
            if (store.state.volume.value.muted) {
                adPlayerCore.mute()
            }
            adViewHandler = adComponentFactory.createAdViewHandler(context, adPlayerCore, adViewGroupHolder.viewGroup)
            addObserver(adViewHandler)
        }

        val adLoaders = createAdLoaders(adPlayer)
        // Wraps the per-source loaders with the emitter and routes their errors to
        // adErrorListener.
        adLoader = MultiSourceAdLoader(adLoaders, eventEmitter).apply {
            onAdError(adErrorListener)
        }
        val adPlayers = createAdPlayers(adPlayer)
        this.adPlayer = MultiSourceAdPlayer(adPlayers, eventEmitter)
        this.adScheduler = adComponentFactory.createAdScheduler(
            store,
            eventEmitter,
            scopeProvider,
            config,
            timeService,
            adLoader,
            this.adPlayer,
            adViewGroupHolder.viewGroup,
            scheduledAdItemManager
        ).also {
            addObserver(it)
        }

        adPlayer.setAdPlaybackEventSender(adPlaybackEventSender)
        eventEmitter.emit(PlayerEvent.Info("Initialize ad playback components"))

        // initialize player after all components are set
        this.player = adPlayer
    }

    /**
     * The lateinit fields may only be touched while this is true, since they stay unset until
     * initialization.
     */
    private fun isActive() = !released && player != null

    private fun releaseAdComponents() {
        if (!isActive()) {
            // ad components were never initialized or they are already released
            return
        }
        // Loader and scheduler are handled first, then the player core is destroyed, the view
        // handler gets a final view group update and is released, and observers are cleared so
        // later view group changes reach nothing.
        adLoader.onAdFinished()
        adScheduler.start()
        adPlayer.release()
        player?.destroy()
        // Clearing player makes isActive false, so later calls and a repeated release return
        // early.
        player = null
        adViewHandler.adViewGroupUpdate(adViewGroupHolder.viewGroup, null)
        adViewHandler.release()
        observers = listOf()
    }

    private fun scheduleAdBreaks() {
        val schedule = configService.playerConfig.advertisingConfig.schedule
        // No schedule means no components are created at all, and the controls then return
        // defaults.
        if (schedule.isEmpty()) {
            return
        }

        // we have ad breaks, so init the ad components for the ad playback
        initAdComponents()

        // register ads with the ad scheduler implementation
        schedule.map {
            // Each schedule entry becomes an item state that reports back through adItemListener;
            // three entries give three setAdSource calls.
            scheduledAdItemManager.createAdItemState(it, adItemListener)
        }.forEach {
            this.adScheduler.setAdSource(it)
        }
    }

    private fun createAdLoaders(adPlayer: BitmovinPlayerWrapper): Map<AdSourceType, AdStateListener> {
        // One loader per source type; only the IMA loader, which receives the view group, is
        // registered as an observer.
        val adLoaders = mapOf<AdSourceType, AdStateListener>(
            AdSourceType.Progressive to AdSourceFactory.createProgressiveAdLoader(),
            AdSourceType.Ima to AdSourceFactory.createImaAdLoader(
                context,
                store,
                eventEmitter,
                configService,
                timeService,
                VideoAdPlayerAdapter(adPlayer),
                adComponentFactory,
                adViewGroupHolder.viewGroup
            ).also { addObserver(it) }
        )
        return adLoaders
    }

    private fun createAdPlayers(adPlayer: BitmovinPlayerWrapper): Map<AdSourceType, PlaybackControl> {
        // Both players drive the same ad player core; the progressive one gets the handler from
        // createMainHandler, and only the IMA one is registered as an observer.
        val adPlayers = mapOf(
            AdSourceType.Progressive to AdPlayerSourceFactory.createProgressiveAdPlayer(
                adPlayer,
                store,
                scopeProvider,
                eventEmitter,
                timeService,
                playbackService,
                scheduledAdItemManager,
                adComponentFactory.createMainHandler()
            ),
            AdSourceType.Ima to AdPlayerSourceFactory.createImaAdPlayer(
                adPlayer,
                store,
                scopeProvider,
                eventEmitter,
                config,
                timeService,
                playbackService,
                scheduledAdItemManager
            ).also { addObserver(it) }
        )

        return adPlayers
    }

    // region EventEmitter dispatch listeners

    private fun onAdBreakFinished(payload: PlayerEvent.AdBreakFinished) {
        // Lets playback events through again after the break and tells the ad player the ads
        // completed.
        if (released) return
        player?.notifyAdsCompleted()
        eventEmitter.removeSubscriptionFilter(PlaybackEventFilters::filterOutPlaybackEvents)
    }

    private fun onAdBreakStarted(payload: PlayerEvent.AdBreakStarted) {
        if (released) return
        // block playback events for the duration of the ad break
        eventEmitter.addSubscriptionFilter(PlaybackEventFilters::filterOutPlaybackEvents)
    }

    private fun onPlaybackFinished(payload: PlayerEvent.PlaybackFinished) {
        if (released) return
        // When casting and discardAdsWhileCasting is set, the ad player is not told the content
        // ended; in every other case it is.
        val isCastScenario = PlaybackStateUtils.isCasting(store.state.castConnectionState.value)
        if (isCastScenario && config.tweaksConfig.discardAdsWhileCasting) {
            // while casting, skip this unless the tweaks config allows it
            return
        }
        player?.notifyContentComplete()
    }

    // endregion

    override fun isLoaded(): Boolean =
        isActive() && adScheduler.isActive()
    /**
     * Each check needs isActive first, because the lateinit components are unset before
     * initialization.
     */
    override fun isReady() = isActive() && adPlayer.isReady()
    override fun getCurrentTime() =
        player?.currentTime ?: 0.0
    /**
     * Without an ad player the time is 0.0 and the duration -1.0.
     */
    override fun getDuration() =
        player?.duration ?: -1.0

    override fun dispose() {
        // Unsubscribe first so no handler fires during teardown.
        adViewGroupHolder.viewGroupChangeListener = null
        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)
        eventEmitter.off(::onPlaybackFinished)

        // Must run before released is set, since releaseAdComponents checks isActive, which turns
        // false once released is true.
        releaseAdComponents()

        scheduledAdItemManager.dispose()
        released = true
    }

    override fun isPaused() = player?.isPaused() ?: false
    override fun isPlaying() = player?.isPlaying() ?: false
    /**
     * Volume and mute calls go straight to the ad player core and do nothing when none exists.
     */
    override fun mute() = player?.mute() ?: Unit
    /**
     * Called by the view group holder with the new and previous group; each current observer
     * receives both.
     */
    fun notifyObservers(newViewGroup: ViewGroup?, oldViewGroup: ViewGroup?) {
        observers.forEach { it.adViewGroupUpdate(newViewGroup, oldViewGroup) }
    }

    override fun pause() {
        if (!isActive()) {
            return
        }
        adPlayer.pause()
    }

    override fun play() {
        if (!isActive()) {
            return
        }
        adPlayer.play()
        adScheduler.stop()
    }
    override fun setVolume(volume: Int) = player?.setVolume(volume) ?: Unit
    override fun unmute() = player?.unmute() ?: Unit
}
