package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrRenderer
import kotlin.properties.Delegates

/**
 * The [VrRenderer] instance the VrApi is controlling. Initial value can be injected, it can
 * receive new instances through API calls later on.
 * Two users:
 * - [VrSessionController] applies current source to the renderer
 * - [LocalVrApi.setVrRenderer] replaces the renderer
 */
internal class VrRendererHolder(renderer: VrRenderer?) {
    var rendererChangeListener: ((old: VrRenderer?, new: VrRenderer?) -> Unit)? = null
    /**
     * The listener runs on every assignment, even when the same instance is set again, and
     * receives both the old and the new value.
     */
    var renderer: VrRenderer? by Delegates.observable(renderer) { _, old, new ->
        rendererChangeListener?.invoke(old, new)
    }
}
