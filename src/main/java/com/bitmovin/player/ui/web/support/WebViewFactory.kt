/*
 * Creates the WebView, the BitmovinSurfaceView and the WebUiController that a PlayerView uses,
 * passing its arguments unchanged to their constructors.
 */
package com.bitmovin.player.ui.web.support

import android.content.Context
import android.webkit.WebView
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.vr.BitmovinSurfaceView
import com.bitmovin.player.ui.web.bridge.WebUiController

/**
 * Holds no state: each call constructs a new object and keeps no reference to it, so one factory
 * can serve any number of calls.
 */
internal class WebViewFactory {
    fun createWebView(context: Context): WebView {
        return WebView(context)
    }

    fun createSurfaceView(context: Context?, player: Player?): BitmovinSurfaceView {
        return BitmovinSurfaceView(context, player)
    }

    fun createWebUi(
        playerView: PlayerView,
        uiEventEmitter: InternalEventEmitter<Event>,
        scopeProvider: ScopeProvider,
    ): WebUiController {
        return WebUiController(playerView, uiEventEmitter, scopeProvider)
    }
}
