/*
 * Declares how a VR view is controlled: a viewing direction that can be read, set or rotated, a
 * primary and a secondary orientation provider, switches for stereo and content orientation, a
 * viewing threshold and minimum change interval, and the renderer that draws the video.
 */
package com.bitmovin.player.api.vr

import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection

/**
 * Controls how VR content is viewed: viewing direction, orientation providers, stereo mode and
 * the renderer.
 */
interface VrApi {
    fun getViewingDirection(): ViewingDirection?

    fun isContentOrientationEnabled(): Boolean

    fun setViewingDirection(viewingDirection: ViewingDirection?)

    /**
     * Takes a Vector3, not the pitch, roll and yaw of a ViewingDirection.
     */
    fun rotateViewingDirectionBy(direction: Vector3)

    fun getViewingThreshold(): Double

    fun getMinChangeInterval(): Double

    fun setOrientationProvider(orientationProvider: OrientationProvider?)

    fun setViewingThreshold(viewingThresholdRad: Double)

    fun setSecondaryOrientationProvider(orientationProvider: OrientationProvider?)

    fun setMinChangeInterval(minChangeIntervalSec: Double)

    fun isStereo(): Boolean

    fun enableSecondaryOrientationProvider(enabled: Boolean)

    fun setStereo(stereo: Boolean)

    fun setVrRenderer(vrRenderer: VrRenderer?)

    fun enableContentOrientation(enabled: Boolean)
}
