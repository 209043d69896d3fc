package com.bitmovin.player.core.media2

/**
 * Gives the size of the device's display.
 */
interface DisplaySizeSource {
    val displaySize: Resolution
}
