/*
 * Exposes a single MediaRouter.RouteInfo to callers through one getter.
 */
package com.bitmovin.player.core.cast;

import androidx.mediarouter.media.MediaRouter;

public interface CastRouteProvider {
    public MediaRouter.RouteInfo getRouteInfo();
}
