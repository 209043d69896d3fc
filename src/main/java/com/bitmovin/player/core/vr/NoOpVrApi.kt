/*
 * Provides a VR API that does nothing: every setter ignores its arguments and every getter returns
 * a fixed null, false or 0.0, whatever was set before.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

internal class NoOpVrApi : VrApi {
    /**
     * Always null, so callers see no viewing direction at all.
     */
    override fun getViewingDirection(): ViewingDirection? {
        return null
    }

    override fun isContentOrientationEnabled(): Boolean {
        return false
    }

    override fun setViewingDirection(viewingDirection: ViewingDirection?) {
    }

    override fun rotateViewingDirectionBy(direction: Vector3) {
    }

    /**
     * Both threshold and interval read back as 0.0 regardless of any earlier setViewingThreshold
     * or setMinChangeInterval call.
     */
    override fun getViewingThreshold(): Double {
        return 0.0
    }

    override fun getMinChangeInterval(): Double {
        return 0.0
    }

    override fun setOrientationProvider(orientationProvider: OrientationProvider?) {
    }

    override fun setViewingThreshold(viewingThresholdRad: Double) {
    }

    override fun setSecondaryOrientationProvider(orientationProvider: OrientationProvider?) {
    }

    override fun setMinChangeInterval(minChangeIntervalSec: Double) {
    }

    /**
     * Stays false even after setStereo(true), since that call stores nothing.
     */
    override fun isStereo(): Boolean {
        return false
    }

    override fun enableSecondaryOrientationProvider(enabled: Boolean) {
    }

    override fun setStereo(stereo: Boolean) {
    }

    override fun setVrRenderer(vrRenderer: VrRenderer?) {
    }

    override fun enableContentOrientation(enabled: Boolean) {
    }
}
