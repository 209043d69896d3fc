/*
 * Package-private MediaRouter.Callback that overrides nothing, keeping the base class's behaviour.
 */
package com.bitmovin.player.core.cast;

import androidx.mediarouter.media.MediaRouter;

final class CastRouteCallback
extends MediaRouter.Callback {
}
