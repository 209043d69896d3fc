/*
 * Routes VR API calls between the local player and an optional cast player. Reads go to the cast
 * player's VR API only when a cast player exists and remoteControlApi.K() returns true; otherwise
 * they go to the local player. Writes follow one of two paths: viewing direction, rotation and
 * stereo reach the cast API only under that same condition, while providers, thresholds,
 * intervals, renderer and enable flags reach it whenever a cast player exists. In both paths the
 * cast API is called first and the local API is always called as well.
 */
package com.bitmovin.player.core.vr

import com.bitmovin.player.api.vr.VrApi
import com.bitmovin.player.api.vr.VrRenderer
import com.bitmovin.player.api.vr.orientation.OrientationProvider
import com.bitmovin.player.api.vr.orientation.Vector3
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.cast.CastRemoteControlApi
import com.bitmovin.player.core.playback.CastPlayerFacade
import com.bitmovin.player.core.playback.PlayerFacade

internal class RoutingVrApi(
    private val localPlayer: PlayerFacade,
    private val castPlayer: CastPlayerFacade?,
    private val remoteControlApi: CastRemoteControlApi?,
) : VrApi {

    /**
     * A null remoteControlApi makes the comparison false, so without it reads always fall back to
     * the local API.
     */
    private fun resolveActiveApi(): VrApi =
        if (castPlayer != null && remoteControlApi?.K() == true) castPlayer.getVrApi()
        else localPlayer.vrApi

    /**
     * The cast API is looked up before the K() check runs, and is skipped when the cast player or
     * its API is null or K() is not true.
     */
    private fun applyToCastAndLocal(action: (VrApi) -> Unit) {
        castPlayer?.getVrApi()?.takeIf { remoteControlApi?.K() == true }?.let(action)
        action(localPlayer.vrApi)
    }

    /**
     * Unlike applyToCastAndLocal, no K() check is made here, so an existing cast player always
     * receives these settings.
     */
    private fun applyToAllApis(action: (VrApi) -> Unit) {
        castPlayer?.getVrApi()?.let(action)
        action(localPlayer.vrApi)
    }

    override fun getViewingDirection(): ViewingDirection? =
        resolveActiveApi().getViewingDirection()

    override fun isContentOrientationEnabled(): Boolean =
        resolveActiveApi().isContentOrientationEnabled()

    override fun setViewingDirection(viewingDirection: ViewingDirection?) =
        applyToCastAndLocal { it.setViewingDirection(viewingDirection) }

    override fun rotateViewingDirectionBy(direction: Vector3) =
        applyToCastAndLocal { it.rotateViewingDirectionBy(direction) }

    override fun getViewingThreshold(): Double =
        resolveActiveApi().getViewingThreshold()

    override fun getMinChangeInterval(): Double =
        resolveActiveApi().getMinChangeInterval()

    override fun setOrientationProvider(orientationProvider: OrientationProvider?) =
        applyToAllApis { it.setOrientationProvider(orientationProvider) }

    override fun setViewingThreshold(viewingThresholdRad: Double) =
        applyToAllApis { it.setViewingThreshold(viewingThresholdRad) }

    override fun setSecondaryOrientationProvider(orientationProvider: OrientationProvider?) =
        applyToAllApis { it.setSecondaryOrientationProvider(orientationProvider) }

    override fun setMinChangeInterval(minChangeIntervalSec: Double) =
        applyToAllApis { it.setMinChangeInterval(minChangeIntervalSec) }

    override fun isStereo(): Boolean =
        resolveActiveApi().isStereo()

    override fun enableSecondaryOrientationProvider(enabled: Boolean) =
        applyToAllApis { it.enableSecondaryOrientationProvider(enabled) }

    /**
     * Stereo follows the gated path, so with a cast player present but K() false only the local
     * stereo flag changes.
     */
    override fun setStereo(stereo: Boolean) =
        applyToCastAndLocal { it.setStereo(stereo) }

    override fun setVrRenderer(vrRenderer: VrRenderer?) =
        applyToAllApis { it.setVrRenderer(vrRenderer) }

    override fun enableContentOrientation(enabled: Boolean) =
        applyToAllApis { it.enableContentOrientation(enabled) }
}
