/*
 * Keeps the VR renderer, the orientation controller and the stereo flag in step with the active
 * source for one session. Construction binds the controller to the source provider, subscribes to
 * playlist transitions, applies the current source config and registers for renderer changes. Each
 * renderer update callback feeds an orientation into the controller. destroy undoes these steps
 * and sets a flag so later callbacks do nothing.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.internal.off
import com.bitmovin.player.core.internal.on
import com.bitmovin.player.core.orientation.VrController
import com.bitmovin.player.core.playback.SourceProvider

internal class VrSessionController(
    private val eventEmitter: EventEmitter2,
    private val sourceProvider: SourceProvider,
    private val orientationHandler: VrController,
    private val vrApi: VrApi,
    private val vrRendererHolder: VrRendererHolder,
) : VrService {

    /**
     * Set last in destroy and checked in rendererCallback, so an update delivered after teardown
     * does not advance the controller.
     */
    private var destroyed = false

    private val rendererCallback = VrRenderer.UpdateCallback { orientation ->
        if (!destroyed) {
            orientationHandler.advance(orientation)
        }
    }

    init {
        orientationHandler.setPlayer(sourceProvider)
        eventEmitter.on(::onPlaylistTransition)
        // Requires an active source at construction, unlike updateVrRenderer, which tolerates
        // none.
        applySourceConfig(sourceProvider.getActiveSource().sourceConfig)
        // The listener is set before the callback is attached to the initial renderer; any later
        // renderer receives the callback only through updateVrRenderer.
        vrRendererHolder.rendererChangeListener = ::updateVrRenderer
        vrRendererHolder.renderer?.addUpdateCallback(rendererCallback)
    }

    private fun onPlaylistTransition(playlistTransition: PlayerEvent.PlaylistTransition) {
        applySourceConfig(playlistTransition.to.sourceConfig)
    }

    private fun applySourceConfig(sourceConfig: SourceConfig) {
        vrRendererHolder.renderer?.setSourceConfig(sourceConfig)
        // Stereo goes through the VR API, so an event is emitted only if the new source changes
        // the value.
        vrApi.setStereo(sourceConfig.vrConfig.stereo)
    }

    /**
     * The old renderer is detached before the new one is attached, so only one renderer drives the
     * controller. The new renderer receives null when no source is active.
     */
    private fun updateVrRenderer(oldRenderer: VrRenderer?, newRenderer: VrRenderer?) {
        oldRenderer?.setSourceConfig(null)
        oldRenderer?.removeUpdateCallback(rendererCallback)
        newRenderer?.setSourceConfig(sourceProvider.getActiveSourceOrNull()?.sourceConfig)
        newRenderer?.addUpdateCallback(rendererCallback)
    }

    override fun destroy() {
        // Cleared first, so a renderer swap during teardown cannot reattach the callback.
        vrRendererHolder.rendererChangeListener = null
        vrRendererHolder.renderer?.removeUpdateCallback(rendererCallback)
        vrRendererHolder.renderer?.setSourceConfig(null)
        eventEmitter.off(::onPlaylistTransition)
        orientationHandler.setPlayer(null)

        destroyed = true
    }
}
