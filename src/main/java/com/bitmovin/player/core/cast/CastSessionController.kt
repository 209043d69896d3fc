/*
 * Holds the remote player state for a Cast session and keeps a progress listener and a no-op
 * callback attached to the current RemoteMediaClient. On construction it listens for the public
 * CastStarted and CastStopped events and posts listener registration to the main handler.
 * CastStarted moves the listeners to the session's client and hands that client to the playlist
 * aggregator, while CastStopped resets the state. Private cast-event subscriptions are forwarded
 * to the CastEventBus, and dispose unsubscribes and posts detachment from the client.
 */
package com.bitmovin.player.core.cast

import android.os.Handler
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.casting.PlayerState
import com.bitmovin.player.core.events.CastEventBus
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.EventListener2
import com.bitmovin.player.core.events.PrivateEventSubscriber
import com.bitmovin.player.core.internal.ThreadingUtil
import com.bitmovin.player.event.PrivateCastEvent
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import kotlin.reflect.KClass

internal class CastSessionController(
    internal val castContext: CastContext,
    private val playlistStateAggregator: CastMediaClientListener,
    private val eventEmitter: CastEventBus,
    private val publicEventEmitter: EventEmitter2,
    private val mainHandler: Handler,
) : Disposable, PrivateEventSubscriber<PrivateCastEvent> {

    /**
     * Checked only by onCastStarted; state resets still run after disposal.
     */
    private var disposed = false

    /**
     * The state is swapped for a new instance rather than changed here. The internal setter lets
     * other classes in the module publish updates.
     */
    var playerState = PlayerState()
        internal set

    /**
     * The listener is given this controller so it can reach the shared state.
     */
    private val progressListener = CastProgressListener(this)

    // No-op callback, registered and unregistered together with the progress listener
    private val progressCallback = object : RemoteMediaClient.Callback() {}

    init {
        publicEventEmitter.on(
            PlayerEvent.CastStarted::class,
            ::onCastStarted
        )

        publicEventEmitter.on(
            PlayerEvent.CastStopped::class,
            ::onCastStopped
        )

        ThreadingUtil.runOnHandler(mainHandler) {
            registerListeners(this)
        }
    }

    override fun dispose() {
        disposed = true
        publicEventEmitter.off(::onCastStarted)
        publicEventEmitter.off(::onCastStopped)
        ThreadingUtil.runOnHandler(mainHandler) { unregisterListeners(this) }
    }

    override fun <E : PrivateCastEvent> subscribe(eventListener: EventListener2<E>) {
        eventEmitter.subscribe(eventListener)
    }

    override fun <E : PrivateCastEvent> subscribeToClass(eventClass: Class<E>, eventListener: EventListener2<E>) {
        eventEmitter.subscribeToClass(eventClass, eventListener)
    }

    override fun <E : PrivateCastEvent> subscribeTo(
        eventClass: KClass<E>,
        action: (E) -> Unit,
    ) {
        eventEmitter.subscribeTo(eventClass, action)
    }

    fun resetState() {
        // The state replacement and the aggregator reset happen under one lock, so they take
        // effect together.
        synchronized(playerState) {
            playerState = PlayerState()
            playlistStateAggregator.reset()
        }
    }

    private fun onCastStarted(event: PlayerEvent.CastStarted) {
        if (disposed) {
            return
        }

        CastClientProvider.getRemoteMediaClient(castContext)?.also { client ->
            client.removeProgressListener(progressListener)
            client.unregisterCallback(progressCallback)
            client.addProgressListener(progressListener, 500L)
            client.registerCallback(progressCallback)

            // Points the playlist aggregator at the client of the newly started session.
            playlistStateAggregator.onRemoteClientChanged(client)
        } ?: publicEventEmitter.emit(
            PlayerEvent.Warning(
                code = PlayerWarningCode.General,
                message = "Could not attach listeners to remote media client."
            )
        )
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        resetState()
    }

    private companion object {
        /**
         * Unlike CastPlayer, this does not check whether the session is connected; it returns only
         * when there is no session or no client.
         */
        private fun registerListeners(controller: CastSessionController) {
            val client = controller.castContext.sessionManager.currentCastSession
                ?.remoteMediaClient
                ?: return

            client.addProgressListener(
                controller.progressListener,
                500L
            )

            client.registerCallback(controller.progressCallback)
        }

        /**
         * Detaches from whichever client the current session holds at the time the posted task
         * runs.
         */
        private fun unregisterListeners(controller: CastSessionController) {
            val client = controller.castContext.sessionManager.currentCastSession
                ?.remoteMediaClient
                ?: return

            client.removeProgressListener(controller.progressListener)
            client.unregisterCallback(controller.progressCallback)
        }
    }

    override fun <E : PrivateCastEvent> subscribeIf(action: (E) -> Unit) {
        eventEmitter.subscribeIf(action)
    }
}
