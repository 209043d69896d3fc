/*
 * Implements the VR API for the player on this device by forwarding orientation reads and settings
 * to a VrController, keeping the stereo flag itself and handing new renderers to the shared
 * VrRendererHolder. The stereo flag is observed, so every write passes through a change check
 * before any event goes out. Renderer replacement only writes the holder; reacting to the new
 * renderer is left to the holder's change listener.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.orientation.VrController
import kotlin.properties.Delegates

internal class LocalVrApi(
    private val eventEmitter: EventEmitter2,
    private val orientationHandler: VrController,
    private val vrRendererHolder: VrRendererHolder,
) : VrApi {

    /**
     * The JVM setter is renamed so it does not clash with the setStereo override below. The flag
     * starts false and VrStereoChanged is emitted only when the new value differs, so setting true
     * twice emits one event.
     */
    @set:JvmName("setStereoState")
    private var stereo: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) eventEmitter.emit(PlayerEvent.VrStereoChanged(new))
    }

    override fun getViewingDirection(): ViewingDirection? = orientationHandler.viewingDirection

    override fun isContentOrientationEnabled(): Boolean = orientationHandler.isPrimaryProviderEnabled

    /**
     * A null direction is passed on to resetViewingDirection unchanged.
     */
    override fun setViewingDirection(viewingDirection: ViewingDirection?) = orientationHandler.resetViewingDirection(viewingDirection)

    override fun rotateViewingDirectionBy(direction: Vector3) = orientationHandler.queueRotation(direction)

    override fun getViewingThreshold(): Double = orientationHandler.viewingThreshold

    override fun getMinChangeInterval(): Double = orientationHandler.minChangeInterval

    override fun setOrientationProvider(orientationProvider: OrientationProvider?) {
        orientationHandler.setPrimaryProvider(orientationProvider)
    }

    override fun setViewingThreshold(viewingThresholdRad: Double) {
        orientationHandler.setViewingThreshold(viewingThresholdRad)
    }

    override fun setSecondaryOrientationProvider(orientationProvider: OrientationProvider?) {
        orientationHandler.setSecondaryProvider(orientationProvider)
    }

    override fun setMinChangeInterval(minChangeIntervalSec: Double) {
        orientationHandler.setMinChangeInterval(minChangeIntervalSec)
    }

    /**
     * Reflects the last value written through setStereo, or false if none was written.
     */
    override fun isStereo(): Boolean = stereo

    override fun enableSecondaryOrientationProvider(enabled: Boolean) {
        if (enabled) {
            orientationHandler.enableSecondaryProvider()
        } else {
            orientationHandler.disableSecondaryProvider()
        }
    }

    override fun setStereo(stereo: Boolean) {
        this.stereo = stereo
    }

    /**
     * A null renderer is ignored, so the holder keeps its current renderer and its change listener
     * is not invoked.
     */
    override fun setVrRenderer(vrRenderer: VrRenderer?) {
        vrRenderer?.let { vrRendererHolder.renderer = it}
    }

    /**
     * Toggles the primary orientation provider; isContentOrientationEnabled reads back the same
     * controller flag.
     */
    override fun enableContentOrientation(enabled: Boolean) {
        if (enabled) {
            orientationHandler.enablePrimaryProvider()
        } else {
            orientationHandler.disablePrimaryProvider()
        }
    }
}
