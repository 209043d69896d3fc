package com.bitmovin.player.api.vr

import com.bitmovin.player.api.source.SourceConfig

/**
 * Draws VR video; the player holds the renderer that is set.
 */
interface VrRenderer {
    /** Told by the renderer, each frame, how many seconds have passed since the last one. */
    fun interface UpdateCallback {
        fun onUpdate(deltaTime: Double)
    }

    fun setSourceConfig(sourceConfig: SourceConfig?)

    fun addUpdateCallback(updateCallback: UpdateCallback)

    fun removeUpdateCallback(updateCallback: UpdateCallback)
}
