package com.bitmovin.player.core.internal

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.plugin.ExtensionPoint

/**
 * The extension point of a source, where source plugins attach.
 */
internal interface SourceExtensionPoint : ExtensionPoint {
    /** The source's event emitter, on which its plugins listen. */
    fun getEventEmitter(): InternalEventEmitter<SourceEvent>
}
