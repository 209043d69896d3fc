/*
 * Constructs or looks up the player's collaborators: handler threads, looper-backed coroutine
 * dispatchers, a separate player core and scheduler for ads, the renderer factory, Cast media and
 * queue builders, ExoPlayer builders and the download helper. Each method only builds or fetches
 * an object from its arguments. Callers own the result and decide the order of use. The module
 * passes itself into MediaQueueBuilder and OffThreadDownloadHelper, which gives those objects
 * access to these same factory methods.
 */
package com.bitmovin.player.core.media2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

import com.bitmovin.player.api.DeviceDescription
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.TweaksConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.advertising.AdItemManager
import com.bitmovin.player.core.advertising.AdStateListener
import com.bitmovin.player.core.advertising.AdViewHandler
import com.bitmovin.player.core.advertising.DefaultAdScheduler
import com.bitmovin.player.core.advertising.PlaybackControl
import com.bitmovin.player.core.ads.BitmovinPlayerWrapper
import com.bitmovin.player.core.ads.createPlayerWrapper
import com.bitmovin.player.core.cast.CastMediaInfoBuilder
import com.bitmovin.player.core.cast.CastMediaQueue
import com.bitmovin.player.core.cast.DefaultMediaQueueWrapper
import com.bitmovin.player.core.cast.MediaQueueBuilder
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.offline2.OffThreadDownloadHelper
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback2.TimeShiftPlayback
import com.bitmovin.player.core.renderer.VideoRendererFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.MediaQueue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Has no fields, so one instance can be shared and its methods can be called in any order.
 */
internal class PlayerModule {

    /**
     * HandlerThread
     */

    fun createHandlerThread(name: String): android.os.HandlerThread = android.os.HandlerThread(name)

    /**
     * Handler
     */

    fun createSchedulerHandler(looper: Looper, name: String? = null): CoroutineDispatcher {
        // Returns the same dispatcher that createLooperHandler builds, typed more broadly. The
        // optional name only labels the dispatcher.
        return createLooperHandler(
            looper = looper,
            name = name,
        )
    }

    /**
     * Each call creates a new Handler bound to the main looper, so work posted to it runs on the
     * main thread.
     */
    fun createMainHandler() = Handler(Looper.getMainLooper())

    /** The context that runs work on [looper]'s thread (the engine's playback thread for buffer reads). */
    fun createScope(looper: Looper): CoroutineDispatcher = createLooperHandler(looper, null)

    /**
     * Wraps a new Handler on looper as a dispatcher, so coroutines dispatched on it run on that
     * looper's thread. That thread must keep looping for dispatched work to execute.
     */
    fun createLooperHandler(looper: Looper, name: String?): MainCoroutineDispatcher {
        return Handler(looper).asCoroutineDispatcher(name)
    }

    /**
     * Advertising
     */

    fun createPlayerCore(
        context: Context,
        tweaksConfig: TweaksConfig,
        licensingConfig: LicensingConfig,
    ): BitmovinPlayerWrapper {
        // Builds a separate player core with only the tweaks and the main player's licensing
        // setting applied, leaving every other setting at its default.
        return createPlayerWrapper(
            context,
            PlayerConfig(licensingConfig = licensingConfig, tweaksConfig = tweaksConfig),
        )
    }

    /**
     * Advertising
     *
     *  [DefaultAdScheduler]
     */

    fun createAdScheduler(
        store: SessionComponent,
        eventEmitter: EventEmitter2,
        scopeProvider: ScopeProvider,
        playerConfig: PlayerConfig,
        timeService: TimeShiftPlayback,
        adLoader: AdStateListener,
        adPlayer: PlaybackControl,
        adUiContainer: ViewGroup?,
        scheduledAdItemManager: AdItemManager,
    ): DefaultAdScheduler {
        // Hands every dependency unchanged to the constructor, in the same order; adUiContainer
        // may be null.
        return DefaultAdScheduler(
            store,
            eventEmitter,
            scopeProvider,
            playerConfig,
            timeService,
            adLoader,
            adPlayer,
            adUiContainer,
            scheduledAdItemManager,
        )
    }

    /**
     * Advertising
     *
     *  [AdViewHandler]
     */

    fun createAdViewHandler(
        context: Context,
        videoAdPlayer: BitmovinPlayerWrapper,
        adUiContainer: ViewGroup?,
    ): AdViewHandler {
        // Passes the context, the ad player wrapper and the nullable UI container straight to the
        // constructor.
        return AdViewHandler(
            context,
            videoAdPlayer,
            adUiContainer,
        )
    }

    /**
     * Rendering
     */

    fun createMetadataRenderer(
        context: Context,
        onMetadataDecodedListener: (Metadata, Double, Int) -> Unit,
        onFrameRenderedBlock: () -> Unit,
        shouldApplyTtmlRegionWorkaround: () -> Boolean,
        devicesThatRequireSurfaceWorkaround: List<DeviceDescription>,
    ): VideoRendererFactory {
        // Every callback is passed through unchanged. Because shouldApplyTtmlRegionWorkaround is a
        // function rather than a value, the factory can evaluate it whenever it needs the answer
        // instead of once at creation.
        return VideoRendererFactory(
            context = context,
            onMetadataDecodedListener = onMetadataDecodedListener,
            onFrameRenderedBlock = onFrameRenderedBlock,
            shouldApplyTtmlRegionWorkaround = shouldApplyTtmlRegionWorkaround,
            devicesThatRequireSurfaceWorkaround = devicesThatRequireSurfaceWorkaround,
        )
    }

    /**
     * Cast
     */

    fun createCastMediaSource(sourceConfig: SourceConfig, remoteControlConfig: RemoteControlConfig): CastMediaInfoBuilder {
        // Creates a new builder on each call from the source and the remote-control settings.
        return CastMediaInfoBuilder(sourceConfig, remoteControlConfig)
    }

    fun createCastQueue(
        sources: List<InternalSource>,
        remoteControlConfig: RemoteControlConfig,
    ): MediaQueueBuilder {
        // Passing this module gives the queue builder access to these factory methods, such as
        // createCastMediaSource.
        return MediaQueueBuilder(sources, remoteControlConfig, this)
    }

    fun createMediaQueueController(mediaQueue: MediaQueue, scopeProvider: ScopeProvider): CastMediaQueue {
        // Wraps the Cast SDK media queue, handing scopeProvider to the wrapper unchanged.
        return DefaultMediaQueueWrapper(mediaQueue, scopeProvider)
    }

    /**
     * ExoPlayer
     */
    fun createExoPlayerBuilder(context: Context, renderersFactory: RenderersFactory): ExoPlayer.Builder {
        // Only the context and the renderers factory are set. All other builder options stay at
        // ExoPlayer's defaults until the caller changes them before build().
        return ExoPlayer.Builder(context, renderersFactory)
    }

    /**
     * CastContext
     */
    fun getCastContext(context: Context): CastContext {
        // Returns the process-wide Cast context, creating it on the first call. This call must be
        // made from the main thread.
        return CastContext.getSharedInstance(context)
    }

    /**
     * Each call builds a helper from this module and a fresh SegmentQueue, so helpers never share
     * a queue.
     */
    fun createSessionFactory(): OffThreadDownloadHelper {
        // The module itself is handed over together with the wall clock the helper times its wait on.
        return OffThreadDownloadHelper(
            this,
            SegmentQueue(),
        )
    }
}
