package com.bitmovin.player.core.cast

import androidx.mediarouter.media.MediaRouter

internal class SelectedRouteProvider() : CastRouteProvider {

    /**
     * Never assigned in the shown code, so getRouteInfo throws until it is initialised.
     */
    private lateinit var mediaRouter: MediaRouter

    override fun getRouteInfo(): MediaRouter.RouteInfo {
        return mediaRouter.selectedRoute
    }
}
