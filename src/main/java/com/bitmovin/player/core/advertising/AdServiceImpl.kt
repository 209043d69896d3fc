/*
 * Requests ads from the IMA SDK for each scheduled ad item and gives the resulting ads manager
 * back to that item. onAdItemChanged marks the item LOADING and builds a request whose user
 * context is an AdSourceEntry wrapping the item. It then creates a fresh AdsLoader with its own
 * display container and keeps it in loaders under that entry. Answers reach onAdsManagerLoaded or
 * onAdError(AdErrorEvent), where the entry carried as request context leads back to the item.
 * Starting or finishing an ad releases every loader, and adViewGroupUpdate decides whether later
 * loaders get a video or an audio container.
 */
package com.bitmovin.player.core.advertising

import android.content.Context
import android.view.ViewGroup
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.PlayerModule
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

/**
 * Loads ads through the IMA SDK, using one [AdsLoader] per requested ad item.
 *
 * @param context Android context.
 * @param adPlayer the video ad player used for the ad display container.
 * @param adViewGroup The view group to present video ads. Use null for Audio only Ads.
 */
internal class AdServiceImpl(
    private val context: Context,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val configService: ConfigService,
    private val timeService: TimeShiftPlayback,
    private val adPlayer: VideoAdPlayer,
    private val dependencyCreator: PlayerModule,
    adViewGroup: ViewGroup?,
) : AdStateListener, AdViewGroupUpdater {

    /**
     * The view group to present video ads, null for audio only ads.
     */
    private var adViewGroup: ViewGroup? = adViewGroup

    /**
     * Holds one loader per requested entry. The same entry travels as the request's user context,
     * so an answer can be matched back to its item.
     */
    private val loaders: MutableMap<AdSourceEntry, AdsLoader> = LinkedHashMap()

    /**
     * Each listener is a single instance, so releaseLoader removes exactly the objects that
     * createAdsLoader2 added.
     */
    private val adsLoadedListener = AdsLoadedForwarder(this)

    private val adErrorListener = AdErrorForwarder(this)

    private val contentProgressProvider = ContentProgressForwarder(this)

    /**
     * Built once at construction and shared by every loader, so the beforeInitialization callback
     * runs only a single time.
     */
    private val imaSdkSettings: ImaSdkSettings = createSdkSettings()

    /**
     * Stays null until onAdError(AdErrorListener) is called; IMA errors that arrive before then
     * reach no one.
     */
    private var listener: AdErrorListener? = null

    /**
     * Cleanup Ad [AdsLoader].
     *
     * @param entry the entry whose AdsLoader is released.
     */
    private fun releaseLoader(entry: AdSourceEntry) {
        // remove returns null for an entry that is no longer held, so releasing the same entry a
        // second time does nothing.
        loaders.remove(entry)?.also { loader ->
            loader.removeAdErrorListener(adErrorListener)
            loader.removeAdsLoadedListener(adsLoadedListener)
            InternalLogger.debug("release AdsLoader: $loader, AdItem: ${entry.adSource.adItem}")
        }
    }

    private fun createAdsLoader2(): AdsLoader {
        // Each loader gets a new display container, built from whatever adViewGroup holds at this
        // moment.
        val container = createAdDisplayContainer()

        return ImaSdkFactory.getInstance()
            .createAdsLoader(context, imaSdkSettings, container)
            .apply {
                addAdErrorListener(adErrorListener)
                addAdsLoadedListener(adsLoadedListener)
                InternalLogger.debug("created AdsLoader: $this")
            }
    }

    private fun createAdDisplayContainer(): AdDisplayContainer {
        val viewGroup = adViewGroup
        // adViewGroup is read into a local because it is a var that adViewGroupUpdate can change.
        // A null group gives an audio-only container.
        val container = if (viewGroup == null) {
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for audio ads"))
            ImaSdkFactory.createAudioAdDisplayContainer(context, adPlayer)
        } else {
            eventEmitter.emit(PlayerEvent.Info("Prepare IMA for video ads"))
            ImaSdkFactory.createAdDisplayContainer(viewGroup, adPlayer)
        }

        val companionSlots = configService.playerConfig.advertisingConfig.companionAdContainers
        // Companion slots are set only when the config lists companion containers.
        companionSlots?.let { container.setCompanionSlots(CompanionAdHelper.createCompanionSlots(it)) }

        return container
    }

    private fun createSdkSettings() = ImaSdkFactory.getInstance()
        .createImaSdkSettings().apply {
            // The callback runs first, so the four settings below override anything it sets for
            // those same fields.
            configService.playerConfig.advertisingConfig.beforeInitialization?.beforeInitialization(this)
            setPlayerType("bitmovin-player-android")
            setPlayerVersion("3.46.0")
            setAutoPlayAdBreaks(false)
            setDebugMode(false)
        }

    override fun onAdStarted() {
        // The keys are copied first because releaseLoader removes entries from the map. Removing
        // while iterating the live key set would throw ConcurrentModificationException.
        loaders.keys.toList().forEach(::releaseLoader)
    }

    override fun onAdFinished() {
        // Finishing an ad releases all loaders, just as starting one does.
        onAdStarted()
    }

    override fun onAdItemChanged(scheduledAdItem: AdItemState) {
        scheduledAdItem.state = AdItemStatus.LOADING

        val entry = AdSourceEntry(scheduledAdItem)
        val adsRequest = ImaSdkFactory.getInstance().createAdsRequest().apply {

            // adIndex must be a valid index into the item's sources. Unlike
            // AdItemUtils.getSourceType, nothing here checks for an empty list.
            val source = scheduledAdItem.adItem.sources[scheduledAdItem.adIndex]

            adTagUrl = source.tag
            userRequestContext = entry
            contentProgressProvider = this@AdServiceImpl.contentProgressProvider
            vastLoadTimeout = source.vastLoadTimeout.parseSeconds().toFloat()
        }

        CompanionAdHelper.dispatchManifestLoad(scheduledAdItem, eventEmitter)
        createAdsLoader2().also {
            // The loader is registered under its entry before the request goes out, so
            // releaseLoader can find it once an ad starts or finishes.
            loaders[entry] = it

            scheduledAdItem.isPlayed = adViewGroup != null

            it.requestAds(adsRequest)
            val message = "request ad: ${adsRequest.adTagUrl} $scheduledAdItem"
            InternalLogger.debug(message)
            CompanionAdHelper.adService.debug(message)
        }
    }

    override fun onAdError(errorListener: AdErrorListener) {
        this.listener = errorListener
    }

    /**
     * An answered request: its item (the request's context) takes the ads manager, which is
     * initialised, and is then loaded.
     */
    fun onAdsManagerLoaded(event: AdsManagerLoadedEvent) {
        // Answers whose context is not an AdSourceEntry are ignored.
        val entry = event.userRequestContext as? AdSourceEntry ?: return
        val adItem = entry.adSource
        adItem.adsManager = event.adsManager
        // The manager is stored and initialised before the state turns LOADED, so code that reacts
        // to LOADED finds a ready manager.
        event.adsManager.init()
        adItem.state = AdItemStatus.LOADED
    }

    /**
     * A failed request goes to the error listener with its item (null when the context is not one
     * of this service's entries).
     */
    fun onAdError(event: AdErrorEvent) {
        val adItem = (event.userRequestContext as? AdSourceEntry)?.adSource
        // When the context is not an entry, both the item and its ad config are passed on as null.
        listener?.onError(adItem, event.error.errorCodeNumber, event.error.message, adItem?.adConfig)
    }

    /** The content's position and duration, in milliseconds, for IMA. */
    fun getContentProgress(): VideoProgressUpdate =
        VideoProgressUpdate(timeService.position.parseSeconds(), timeService.duration.parseSeconds())

    override fun adViewGroupUpdate( oldViewGroup: ViewGroup?, newViewGroup: ViewGroup?) {
        // Only loaders created after this call use the new group. Loaders created earlier keep the
        // containers they were given.
        adViewGroup = newViewGroup
    }
}
