package com.bitmovin.player.ui

import android.webkit.WebView

/**
 * Carries messages between the app and the web UI: the page calls [javascriptInterface] (exposed
 * to it as "BMPCustomMessageHandler"), and the handler keeps the web view it is attached to.
 */
open class CustomMessageHandler(val javascriptInterface: Any?) {
    internal var webView: WebView? = null
        private set

    internal fun attachWebView(webView: WebView) {
        this.webView = webView
    }
}
