package com.bitmovin.player.core.media2

import android.content.Context

import com.google.android.exoplayer2.util.Util

/**
 * Provides the size of the current display mode, resolved once on first access.
 */
class DisplaySizeProvider(private val context: Context) : DisplaySizeSource {

    /**
     * Resolved once per provider instance; later display mode changes are not picked up.
     */
    override val displaySize: Resolution by lazy {
        Util.getCurrentDisplayModeSize(context).toResolution()
    }
}
