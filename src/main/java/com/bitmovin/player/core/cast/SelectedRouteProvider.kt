/*
 * Supplies the route that the MediaRouter currently has selected, read afresh on each call.
 */
package com.bitmovin.player.core.cast

import androidx.mediarouter.media.MediaRouter

internal class SelectedRouteProvider(private val mediaRouter: MediaRouter) : CastRouteProvider {

    override fun getRouteInfo(): MediaRouter.RouteInfo {
        return mediaRouter.selectedRoute
    }
}
