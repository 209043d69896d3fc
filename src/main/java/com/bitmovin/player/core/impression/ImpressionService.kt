/*
 * Sends one impression request per playback, to the configured impression URL, when playback
 * starts locally, when an ad starts, or when a cast ends while playback is still running. The
 * shared `sending` flag ensures only one such attempt starts until PlaybackFinished or a
 * PlaylistTransition clears it. Each request runs on the service's coroutine scope. A success
 * emits an Impression event and then resends timestamps stored in SharedPreferences after earlier
 * failures. dispose cancels the scope, unregisters every handler and sets `disposed`, so later
 * events and results are ignored.
 */
package com.bitmovin.player.core.impression

import android.annotation.SuppressLint
import android.content.SharedPreferences
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.ImpressionData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.TimeProvider
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.HttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.SourceError
import com.bitmovin.player.core.internal.off
import com.bitmovin.player.core.internal.on
import com.bitmovin.player.core.playback.playerJson
import com.bitmovin.player.core.seek.PlaybackState
import com.bitmovin.player.core.seek.isActive
import com.bitmovin.player.core.volume.isConnected
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import java.net.URL
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

internal class ImpressionService(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val eventEmitter: EventEmitter2,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: ConfigService,
    private val sharedPreferences: SharedPreferences,
    private val httpService: HttpClient,
    private val timeProvider: TimeProvider
) : AnalyticsCollector {
    private val scope = scopeProvider.createScope()
    /**
     * True from the moment an impression attempt starts until PlaybackFinished or
     * PlaylistTransition resets it; resends of stored impressions never touch it.
     */
    private val sending = AtomicBoolean()
    /**
     * Set by dispose and checked first by every event handler and by onImpressionSuccess.
     */
    private var disposed = false

    init {
        sending.set(false)

        eventEmitter.on<PlayerEvent.Playing>(::onPlaying)
        eventEmitter.on<PlayerEvent.CastStopped>(::onCastStopped)
        eventEmitter.on<PlayerEvent.AdStarted>(::onAdStarted)
        eventEmitter.on<PlayerEvent.PlaybackFinished>(::onPlaybackFinished)
        eventEmitter.on<PlayerEvent.PlaylistTransition>(::onPlaylistTransition)
    }

    /**
     * Emits an impression on success.
     * @param data The associated data of the impression that was issued.
     */
    private fun onImpressionSuccess(data: ImpressionCallData) {
        // Ignore results that arrive after dispose.
        if (disposed) {
            return
        }

        // Resent stored impressions are not reported as events again.
        if (!data.enabled) {
            eventEmitter.emit(
                PlayerEvent.Impression(
                    ImpressionData(data.type, data.version, data.key, data.platform)
                )
            )
        }

        // A request succeeded, so resend the impressions stored after earlier failures.
        resendStoredImpressions()
    }

    /**
     * If no impression attempt has started yet, start a new impression.
     */
    private fun sendImpressionIfIdle() {
        // Atomic check-and-set so only one impression is started.
        if (!sending.compareAndSet(false, true)) {
            return
        }

        // A fresh impression carries a null timestamp and enabled=false, so its success emits an
        // Impression event.
        sendImpression(overrideTime = null, enabled = false)
    }

    /**
     * Get all stored impressions from the preferences and send them.
     */
    @Synchronized
    private fun resendStoredImpressions() {
        // An empty default is used when nothing is stored, which is what makes the !! hold.
        val timestamps = sharedPreferences.getStringSet("timestamps", HashSet())!!
        // The key is cleared before resending, so any resend that fails stores its own timestamp
        // again through onImpressionFailure rather than being lost or duplicated.
        sharedPreferences.edit().remove("timestamps").apply()
        // Each entry was written with Long.toString in storeTimestamp, so toLong restores the
        // original value.
        timestamps.forEach { timestamp -> sendImpression(timestamp.toLong(), true) }
    }

    /**
     * Store a failed impression to the persistent storage for later retries.
     */
    @SuppressLint("ApplySharedPref")
    @Synchronized
    private fun storeTimestamp(timestamp: Long) {
        // Kotlin's + builds a new set rather than mutating the one returned by getStringSet;
        // identical timestamps collapse into a single entry.
        val set = sharedPreferences.getStringSet("timestamps", HashSet())!! + timestamp.toString()
        // commit writes synchronously, and @Synchronized keeps this read-modify-write from
        // interleaving with resendStoredImpressions.
        sharedPreferences.edit().putStringSet("timestamps", set).commit()
    }

    private fun onAdStarted(event: PlayerEvent.AdStarted) {
        if (disposed) {
            return
        }
        sendImpressionIfIdle()
    }

    private fun onCastStopped(event: PlayerEvent.CastStopped) {
        if (disposed) {
            return
        }

        // Only a cast that ends while local playback is Stalled or Playing leads to an impression;
        // a paused or finished player sends nothing here.
        if (listOf(PlaybackState.Stalled, PlaybackState.Playing).contains(store.playbackState.playback.value)) {
            sendImpressionIfIdle()
        }
    }

    private fun onPlaybackFinished(event: PlayerEvent.PlaybackFinished) {
        if (disposed) {
            return
        }
        sending.set(false)
    }

    private fun onPlaying(event: PlayerEvent.Playing) {
        if (disposed) {
            return
        }
        // While a remote connection is active, Playing sends nothing; the impression waits for
        // onCastStopped once the cast ends with playback still running.
        if (store.playerState.remoteConnection.value.isConnected) {
            return
        }
        sendImpressionIfIdle()
    }

    private fun onPlaylistTransition(event: PlayerEvent.PlaylistTransition) {
        if (disposed) {
            return
        }
        // The flag is reset first so the new playlist item can send its own impression; if
        // playback is not active yet, the next Playing or AdStarted sends it.
        sending.set(false)

        if (store.playbackState.playback.value.isActive) {
            sendImpressionIfIdle()
        }
    }

    /**
     * Handle an error in the impression requests.
     */
    private fun onImpressionFailure(data: ImpressionCallData) {
        val timestampFromData = data.timestamp
        // Example: a fresh impression has a null timestamp, so the current time is stored; a
        // resent one keeps its original stored time.
        val timestamp = if (timestampFromData == null ||
            timestampFromData <= 0L
        ) {
            timeProvider.currentTime
        } else {
            timestampFromData
        }
        storeTimestamp(timestamp)
    }

    private fun sendImpression(overrideTime: Long?, enabled: Boolean) {
        val data = ImpressionCallData(
            version = configService.sdkVersion,
            domain = configService.getDomain(),
            key = licenseKeyHolder.key,
            timestamp = overrideTime,
            platform = configService.platform,
            type = buildTag(configService),
            enabled = enabled
        )
        // The request runs on the service scope, so cancelling the scope in dispose stops any that
        // are still pending.
        scope.launch {
            val result: SourceError = runCatching {
                val url = URL(configService.impressionUrl)
                httpService.post(
                    url,
                    ContentType.Json,
                    emptyMap(),
                    playerJson.encodeToString(data),
                    30_000L
                )
            }.getOrElse { throwable ->
                val customerFacingErrorMessage =
                    "Could not send impression request. Cause: $throwable"
                InternalLogger.debug(customerFacingErrorMessage)
                logger.debug(customerFacingErrorMessage)
                // Any exception, including a malformed URL, is treated the same as an I/O failure,
                // so the impression's timestamp gets stored for a later retry.
                return@getOrElse SourceError.IoSourceError()
            }

            // A MessageSourceError result counts as a successful request; an IoSourceError counts
            // as a failure.
            when (result) {
                is SourceError.MessageSourceError -> onImpressionSuccess(data)
                is SourceError.IoSourceError -> onImpressionFailure(data)
            }
        }
    }

    override fun dispose() {
        // Cancelling first stops pending requests before the handlers are removed and the service
        // is marked disposed.
        scope.cancel()
        eventEmitter.off<PlayerEvent.Playing>(::onPlaying)
        eventEmitter.off<PlayerEvent.CastStopped>(::onCastStopped)
        eventEmitter.off<PlayerEvent.AdStarted>(::onAdStarted)
        eventEmitter.off<PlayerEvent.PlaybackFinished>(::onPlaybackFinished)
        eventEmitter.off<PlayerEvent.PlaylistTransition>(::onPlaylistTransition)
        disposed = true
    }
}
