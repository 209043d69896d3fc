package com.bitmovin.player.core.media2

import android.graphics.Point

/**
 * A width and height in pixels.
 */
data class Resolution(val width: Int, val height: Int)

internal fun Point.toResolution(): Resolution = Resolution(x, y)
