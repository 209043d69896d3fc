/*
 * Prepares each ad item when it changes. It marks the item loading, gives it a config from its
 * replace-content duration, routes its errors to the listener set through onAdError, and then
 * marks it loaded.
 */
package com.bitmovin.player.core.advertising

import com.bitmovin.player.api.event.PlayerEvent

/**
 * Marks scheduled ad items as loaded and forwards their errors to the registered callback.
 */
internal class AdErrorForwarder2 : AdStateListener {

    private var errorListener: AdErrorListener? = null

    @Synchronized
    override fun onAdItemChanged(scheduledAdItem: AdItemState) {
        scheduledAdItem.setState(AdItemStatus.LOADING)
        scheduledAdItem.setAdConfig(DefaultAdConfig(scheduledAdItem.adItem.replaceContentDuration))
        // The lambda reads errorListener only when an error arrives, so a listener set later still
        // gets errors from items prepared earlier.
        scheduledAdItem.addErrorListener { error: PlayerEvent.Error ->
            errorListener?.onError(scheduledAdItem, error.code.value, error.message, scheduledAdItem.adConfig)
        }
        scheduledAdItem.setState(AdItemStatus.LOADED)
    }

    override fun onAdError(listener: AdErrorListener?) {
        errorListener = listener
    }

    override fun onAdStarted() = Unit

    override fun onAdFinished() = Unit
}
