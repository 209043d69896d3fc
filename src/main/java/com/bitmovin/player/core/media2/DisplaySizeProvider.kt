package com.bitmovin.player.core.media2

import android.content.Context

import i7.x0_2

/**
 * Provides the size of the current display mode, resolved once on first access.
 */
class DisplaySizeProvider(private val context: Context) : DisplaySizeSource {

    /**
     * Resolved once per provider instance; later display mode changes are not picked up.
     */
    override val displaySize: Resolution by lazy {
        x0_2.P(context).toResolution()
    }
}
