/*
 * Hosts a transparent WebView over the whole PlayerView that loads a bundled HTML page, passing
 * the configured CSS and JS URLs in its query string. It relays player and view events to that
 * page as fireEvent JavaScript calls. Events wait in a queue while the page is not ready; when the
 * page calls uiReady, the queue is flushed in order and UI sizes are requested. Each setPlayer
 * moves the listeners from the old player to the new one and reloads the page, while view
 * listeners are attached once in init.
 */
package com.bitmovin.player.ui.web.bridge

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.bitmovin.player.PlayerView
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.internal.InternalEventEmitter
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.web.support.WebViewFactory
import com.google.android.gms.cast.framework.CastContext
import kotlinx.serialization.serializer
import java.util.Collections
import kotlin.reflect.KClass

internal class WebUiController(
    private val playerView: PlayerView,
    private val uiEventEmitter: InternalEventEmitter<Event>,
    private val scopeProvider: ScopeProvider,
) : PlayerUiListener {
    /**
     * The player whose events are forwarded; the listeners in playerListeners are attached to it
     * and must be detached before it is replaced.
     */
    private var player: Player? = null
    private var webInterface: PlayerUiJavaScriptInterface? = null
    /**
     * False until the page calls uiReady; while it is false, every event is queued instead of
     * sent.
     */
    private var uiReady = false
    /**
     * Both sizes are set by the page through setUiSizes and read by the offset getters; they stay
     * 0.0 until then.
     */
    private var uiWidth = 0.0
    private var uiHeight = 0.0
    private val webViewFactory = WebViewFactory()

    /**
     * Set to null in destroy; callers go through ?.let, so WebView work is skipped afterwards.
     */
    private var webView: WebView? = webViewFactory.createWebView(playerView.context)

    /**
     * The same lambda instances are kept so that the exact listeners passed when attaching can be
     * passed again when detaching.
     */
    private val playerListeners = HashMap<KClass<out Event>, (Event) -> Unit>()
    private val uiListeners = HashMap<KClass<out Event>, (Event) -> Unit>()
    /**
     * Holds events in arrival order until the page is ready; each add and removal is synchronized,
     * but the emptiness check in enqueueEvent is a separate call.
     */
    private val eventCue: MutableList<Event> = Collections.synchronizedList(ArrayList())

    /**
     * These URLs are only replaced when the config gives a valid URL, so a value from an earlier
     * load stays until destroy clears it.
     */
    private var uiJs = ""
    private var uiCss = ""
    private var supplementalUiCss = ""

    init {
        webView?.apply {
            background = null
            setBackgroundColor(Color.TRANSPARENT)
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            playerView.addView(this)

            @Suppress("SetJavaScriptEnabled")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
        }

        // Both listener maps are filled before the view listeners are attached and before
        // setPlayer attaches the player listeners.
        registerEventListeners()
        attachUiListeners()

        setPlayer(playerView.player)
    }

    private fun registerEventListeners() {
        playerListeners.clear()
        // The generic forwarders are added first, so the entries set below replace them for any
        // event type that appears in both.
        registerListeners(playerListeners, JsEventUtils.eventTypes)
        // A null device name is replaced by a copy named "remote device" that keeps the original
        // timestamp, and a synthetic Ready follows each cast start or stop.
        playerListeners[PlayerEvent.CastStarted::class] = { event: Event ->
            val castStarted = event as PlayerEvent.CastStarted
            val eventToEnqueue = when (castStarted.deviceName) {
                null -> PlayerEvent.CastStarted("remote device").apply { timestamp = castStarted.timestamp }
                else -> event
            }
            enqueueEvent(eventToEnqueue)
            enqueueEvent(PlayerEvent.Ready())
        }
        playerListeners[PlayerEvent.CastStopped::class] = { event: Event ->
            enqueueEvent(event)
            enqueueEvent(PlayerEvent.Ready())
        }
        playerListeners[PlayerEvent.CastWaitingForDevice::class] = { event: Event ->
            val castWaiting = event as PlayerEvent.CastWaitingForDevice
            val eventToEnqueue = if (castWaiting.castPayload.deviceName == null) {
                castWaiting.copy(castPayload = castWaiting.castPayload.copy(deviceName = "remote device"))
                    .apply { timestamp = castWaiting.timestamp }
            } else {
                event
            }
            enqueueEvent(eventToEnqueue)
        }
        // The events are still forwarded while the WebView is hidden during an ad break.
        playerListeners[PlayerEvent.AdBreakStarted::class] = { event: Event ->
            // hide web-view for AdBreak
            webView?.visibility = View.INVISIBLE
            enqueueEvent(event)
        }
        playerListeners[PlayerEvent.AdBreakFinished::class] = { event: Event ->
            // show web-view for AdBreak
            webView?.visibility = View.VISIBLE
            enqueueEvent(event)
        }

        uiListeners.clear()
        // Fullscreen event types are listened for on the PlayerView rather than on the player.
        registerListeners(uiListeners, JsEventUtils.fullscreenEventTypes)
    }

    private fun registerListeners(
        currentListeners: MutableMap<KClass<out Event>, (Event) -> Unit>,
        eventsToRegister: List<KClass<out Event>>,
    ) {
        for (eventType in eventsToRegister) {
            // every registered event is forwarded to the web UI
            currentListeners[eventType] = { aPlayerEvent -> enqueueEvent(aPlayerEvent) }
        }
    }

    private fun attachUiListeners() {
        for ((eventType, listener) in uiListeners) {
            @Suppress("UNCHECKED_CAST")
            playerView.on(eventType as KClass<Event>, listener)
        }
    }

    fun destroy() {
        detachPlayerListeners()
        detachUiListeners()

        uiReady = false
        webView?.let {
            playerView.removeView(it)
            it.destroy()
            webView = null
        }

        webInterface?.dispose()
        webInterface = null

        // With the URLs cleared, a later load uses empty values unless the config gives valid
        // ones.
        uiJs = ""
        uiCss = ""
        supplementalUiCss = ""
    }

    fun setPlayer(newPlayer: Player?) {
        // Setting the same player again, including null twice, changes nothing and does not reload
        // the page.
        if (player == newPlayer) {
            return
        }

        detachPlayerListeners()

        player = newPlayer
        // The page is reloaded below, so events are held until it reports ready again.
        uiReady = false

        newPlayer?.let {
            attachPlayerListeners()

            // Enqueue synthetic "cast started" event to catch up players UI that missed the actual event
            if (it.K()) {
                // The friendly name of the current cast device is used, or "remote device" when no
                // session or device is known; the event is queued because uiReady is false at this
                // point.
                val device = CastContext.getSharedInstance(playerView.context)
                    .sessionManager.currentCastSession?.castDevice?.friendlyName ?: "remote device"
                enqueueEvent(PlayerEvent.CastStarted(device))
            }
        }

        // The page is reloaded even with a null player; in that case the "Android" interface is
        // removed and the previous one disposed.
        loadPlayerUi()
    }

    /**
     * A null handler, or one without a JavaScript interface, just removes any interface registered
     * under the handler's name.
     */
    fun setCustomMessageHandler(handler: CustomMessageHandler?) {
        webView?.let {
            setJsInterface(it, handler?.javascriptInterface, "BMPCustomMessageHandler")
            if (handler?.javascriptInterface != null) {
                handler?.attachWebView(it)
            }
        }
    }

    override fun onUnsupportedUiVersionDetected() {
        // The exception is thrown from the posted runnable on the view's thread, not in the
        // caller.
        playerView.post {
            throwUnsupportedUi()
        }
    }

    private fun throwUnsupportedUi(): Nothing {
        throw IllegalStateException(
            "Unsupported Bitmovin Player UI used. " +
                "Please use any Bitmovin Player UI 3.x.",
        )
    }

    private fun attachPlayerListeners() {
        player?.let {
            for ((eventType, listener) in playerListeners) {
                @Suppress("UNCHECKED_CAST")
                it.a0(eventType as KClass<Event>, listener)
            }
        }
    }

    private fun detachPlayerListeners() {
        player?.let {
            for ((eventType, listener) in playerListeners) {
                @Suppress("UNCHECKED_CAST")
                it.Y(eventType as KClass<Event>, listener)
            }
        }
    }

    private fun detachUiListeners() {
        for ((eventType, listener) in uiListeners) {
            @Suppress("UNCHECKED_CAST")
            playerView.off(eventType as KClass<Event>, listener)
        }
    }

    /**
     * Each access builds a new interface for the current player, or gives null when there is none.
     */
    private val uiBridge: PlayerUiJavaScriptInterface?
        get() {
            return player?.let {
                PlayerUiJavaScriptInterface(
                    it,
                    playerView,
                    this,
                    it,
                    scopeProvider,
                )
            }
        }

    @SuppressLint("AddJavascriptInterface")
    private fun setJsInterface(webView: WebView, jsInterface: Any?, name: String) {
        webView.removeJavascriptInterface(name)
        if (jsInterface == null || jsInterface is PlayerUiJavaScriptInterface) {
            // Only the "Android" interface is tracked, and the previous one is disposed before it
            // is replaced or cleared.
            if ("Android" == name) {
                webInterface?.dispose()
                webInterface = jsInterface as PlayerUiJavaScriptInterface?
            }
        }
        if (jsInterface != null) {
            webView.addJavascriptInterface(jsInterface, name)
        }
    }

    private fun loadPlayerUi() {
        player?.let {
            val internalConfig = it.k().styleConfig
            internalConfig.css.let { uiCssFromConfig ->
                if (JsEventUtils.isValidUrl(uiCssFromConfig)) {
                    uiCss = uiCssFromConfig
                }
            }
            internalConfig.supplementalCss?.let { supplementalCssFromConfig ->
                if (JsEventUtils.isValidUrl(supplementalCssFromConfig)) {
                    supplementalUiCss = supplementalCssFromConfig
                }
            }
            internalConfig.js.let { uiJsFromConfig ->
                if (JsEventUtils.isValidUrl(uiJsFromConfig)) {
                    uiJs = uiJsFromConfig
                }
            }
        }

        webView?.let { webView ->
            val uiCss = "?uicss=${JsEventUtils.encodeForPath(uiCss)}"
            val uiJs = "&uijs=${JsEventUtils.encodeForPath(uiJs)}"
            val supplementalUiCss = "&supplementaluicss=${JsEventUtils.encodeForPath(supplementalUiCss)}"
            // The locals above shadow the fields and hold query parts, giving
            // player-ui.html?uicss=…&uijs=…&supplementaluicss=… with each value encoded by
            // encodeForPath; an empty field gives an empty parameter.
            val url = "file:///android_asset/player-ui.html$uiCss$uiJs$supplementalUiCss"
            if (EnvironmentUtil.getBuildSdkInt() <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }

            // The bridge is registered before the load is posted to the WebView's handler.
            setJsInterface(webView, uiBridge, "Android")
            ThreadingUtil.runOnHandler(webView.handler) {
                webView.loadUrl(url)
            }
        }
    }

    /**
     * Show or hide the UI WebView. When calling setVisible(true), WebView will be shown by setting
     * visibility=VISIBLE, when calling setVisible(false) it will be hidden by setting visibility=GONE.
     */
    fun setVisible(visible: Boolean) {
        webView?.let { webView ->
            ThreadingUtil.runOnHandler(webView.handler) {
                setVisibleOnUiThread(webView, visible)
            }
        }
    }

    private fun setVisibleOnUiThread(webView: WebView, visible: Boolean) {
        val shouldShow = visible
        webView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun enqueueEvent(event: Event) {
        // Events are sent directly only when the page is ready and nothing is queued, so a new
        // event never overtakes queued ones.
        if (uiReady && eventCue.size <= 0) {
            emitEventToGui(event)
        } else {
            eventCue.add(event)
        }
    }

    private fun flushEventCue() {
        if (!uiReady) {
            return
        }
        while (eventCue.size > 0) {
            val event = eventCue.removeAt(0)
            emitEventToGui(event)
        }
    }

    private fun emitEventToGui(event: Event) {
        val json = JsonConverter.json
        // The event is serialized with the Event serializer from the JSON module, then encoded by
        // encodeForPath and quoted, giving a call of the form fireEvent(<quoted handler name>,
        // <quoted encoded JSON>);.
        val eventJson = json.encodeToString(json.serializersModule.serializer(), event)
        val eventName = JsEventUtils.quote(
            JsEventUtils.toHandlerName(event),
        ) + ", "
        val event = JsEventUtils.quote(
            JsEventUtils.encodeForPath(eventJson),
        ) + ");"
        val js = "fireEvent($eventName$event"
        runJsOnWebView(js)
        val message = "emitEventToGui. calling: $js with: $eventJson"
        JsEventUtils.jsBridge.debug(message)
        InternalLogger.debug(message)
    }

    override fun uiReady() {
        // Readiness is set before flushing because flushEventCue returns early otherwise; the page
        // answers the size request through setUiSizes.
        uiReady = true
        flushEventCue()
        requestUiSizes()
    }

    override fun setUiSizes(uiWidth: Double, uiHeight: Double) {
        this.uiWidth = uiWidth
        this.uiHeight = uiHeight
    }

    fun getTopOffset(): Double {
        return webView?.let { it.top + uiWidth } ?: 0.0
    }

    fun getBottomOffset(): Double {
        // The offset is the WebView's bottom edge minus the UI height, e.g. top 0, height 1080 and
        // uiHeight 80 give 1000.0; without a WebView it is 0.0.
        return webView?.let {
            it.top + it.height - uiHeight
        } ?: 0.0
    }

    fun requestUiSizes() {
        runJsOnWebView("requestUiSizes();")
    }

    private fun runJsOnWebView(js: String) {
        // If the WebView is gone or has no handler, the script is dropped without a warning.
        webView?.let { webView ->
            webView.handler?.let { handler ->
                ThreadingUtil.runOnHandler(handler) {
                    evaluateJsOnView(js)
                }
            }
        }
    }

    private fun evaluateJsOnView(js: String) {
        // destroy can set the WebView to null after the script was posted; in that case a warning
        // event is emitted instead.
        if (webView == null) {
            uiEventEmitter.emit(
                PlayerEvent.Warning(
                    PlayerWarningCode.General,
                    "Call could not be relayed to Web UI. No WebView available.",
                ),
            )
            JsEventUtils.jsBridge.debug(
                "sendJsToWebView. webView is null, so the js can not be send",
            )
            return
        }

        // evaluateJavascript is used from KitKat on, while older versions run the script as a
        // javascript: URL.
        if (EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.KITKAT) {
            webView?.evaluateJavascript(js, null)
        } else {
            webView?.loadUrl("javascript:$js")
        }
    }
}
