/*
 * Routes each ad item to the loader registered for its current source type, and adds waterfalling.
 * When a loader reports an error, the item moves to its next source and is routed again. Only when
 * no source is left does the item turn ERROR and the error reach this class's own listener. Start
 * and finish events go to every loader.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.events.EventEmitter2

internal class MultiSourceAdLoader(
    private val loaders: Map<AdSourceType, AdStateListener>,
    private val eventEmitter: EventEmitter2,
) : AdStateListener {

    /**
     * Set by onAdError and cleared by onAdFinished. Errors that come after a finish are not passed
     * on until a new listener is set.
     */
    private var listener: AdErrorListener? = null

    // Tries the next ad source of the item before the error is passed on
    private val loaderListener = AdErrorListener { scheduledAdItem, errorCode, errorMessage, adConfig ->
        if (scheduledAdItem?.moveToNextAd() == true) {
            val warningMessage = "Failed to load ad, try waterfalling: " +
                scheduledAdItem.adItem.sources[scheduledAdItem.adIndex].tag

            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, warningMessage))
            AdItemUtils.logger.warn(warningMessage)

            // The item is reset before it is dispatched again. The next source may have another
            // type, so it can go to a different loader.
            scheduledAdItem.state = AdItemStatus.NOT_LOADED
            onAdItemChanged(scheduledAdItem)
        } else {
            // A null item, or one with no further source, falls through to this branch.
            scheduledAdItem?.let { it.state = AdItemStatus.ERROR }
            listener?.onError(scheduledAdItem, errorCode, errorMessage, adConfig)
        }
    }

    /**
     * Every wrapped loader reports its errors to loaderListener, which makes waterfalling possible
     * for all source types.
     */
    init {
        for (loader in loaders.values) {
            loader.onAdError(loaderListener)
        }
    }

    override fun onAdStarted() {
        for (loader in loaders.values) {
            loader.onAdStarted()
        }
    }

    override fun onAdFinished() {
        for (loader in loaders.values) {
            loader.onAdFinished()
        }
        listener = null
    }

    override fun onAdItemChanged(scheduledAdItem: AdItemState) {
        // An item with no sources maps to Unknown, which gets a loader only if one is registered
        // for Unknown.
        val loader = loaders[AdItemUtils.getSourceType(scheduledAdItem)]
        if (loader == null) {
            val warningMessage = "No ad loader registered for ad type ${AdItemUtils.getSourceType(scheduledAdItem)}"
            eventEmitter.emit(PlayerEvent.Warning(PlayerWarningCode.AdvertisingGeneral, warningMessage))
            AdItemUtils.logger.warn(warningMessage)
            return
        }
        loader.onAdItemChanged(scheduledAdItem)
    }

    override fun onAdError(errorListener: AdErrorListener) {
        listener = errorListener
    }
}
