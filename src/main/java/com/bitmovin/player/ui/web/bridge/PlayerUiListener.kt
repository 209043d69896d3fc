package com.bitmovin.player.ui.web.bridge

/**
 * What the web UI reports back to the player view: the page is ready, the sizes of its controls,
 * and a UI version the bridge does not support.
 */
internal interface PlayerUiListener {
    fun uiReady()

    fun setUiSizes(uiWidth: Double, uiHeight: Double)

    fun onUnsupportedUiVersionDetected()
}
