/*
 * Validates the player license when the download service sets up and switches offline downloads in
 * OfflineDownloadRegistry on or off by the result. The constructor builds a licensing service with
 * its own main-looper event emitter, registers handlers for error and license-validated events,
 * starts validation and sets the registry from the current status. A validated license updates the
 * registry and sends the service an INIT intent. A missing key or failed authentication disables
 * downloads, posts a notification and stops the service.
 */
package com.bitmovin.player.core.offline5

import android.content.Context
import android.content.Intent
import android.os.Handler
import androidx.core.app.NotificationCompat
import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.exception.LicenseKeyMissingException
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.ads.getLicenseKey
import com.bitmovin.player.core.errors.DefaultPlayerDeficiencyReporter
import com.bitmovin.player.core.errors.PlayerErrorListener
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.events.MainEventEmitter
import com.bitmovin.player.core.licensing.DefaultLicensingService
import com.bitmovin.player.core.licensing.LicenseStatus
import com.bitmovin.player.core.licensing.LicensingService
import com.bitmovin.player.core.factory.ScopeProviderFactory
import com.bitmovin.player.core.offline.Restrictable
import com.bitmovin.player.core.offline3.OfflineDownloadRegistry
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.PlayerInfoProvider
import com.bitmovin.player.core.playback.DefaultHttpClient
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.util.NotificationUtil

/**
 * Checks the player license for offline downloads and disables downloads when the license is denied.
 */
internal class OfflineLicenseGuard(
    context: Context,
    private val downloadService: DownloadService,
    private val notificationChannelId: String?,
    private val notificationId: Int,
    licensingConfig: LicensingConfig,
) : Restrictable {
    private val context: Context = context.applicationContext
    private val eventEmitter: EventEmitter2 = MainEventEmitter(Handler(this.context.mainLooper))

    private val statusMonitor: PlayerErrorListener = DefaultPlayerDeficiencyReporter(this.context, eventEmitter)

    /**
     * No player instance exists when downloads are checked: the config holds only the licensing
     * setting, so the licence call goes where the player's goes.
     */
    private val offlineConfig: ConfigService = PlayerInfoProvider(
        this.context,
        PlayerConfig(licensingConfig = licensingConfig),
    )

    private val downloadManager: LicensingService

    /**
     * This is true only when the licensing service reports Granted, and this value is what enables
     * downloads in the registry.
     */
    override fun isRestricted(): Boolean = downloadManager.status == LicenseStatus.Granted

    init {
        // Construction fails with LicenseKeyMissingException when the context yields no license
        // key, before any service or listener is set up.
        val licenseKey = this.context.getLicenseKey() ?: throw LicenseKeyMissingException()
        val licenseKeyHolder = LicenseKeyHolder(licenseKey)

        val scopeProvider = ScopeProviderFactory.createScopeProvider()
        downloadManager = DefaultLicensingService(
            scopeProvider,
            eventEmitter,
            licenseKeyHolder,
            offlineConfig,
            statusMonitor,
            DefaultHttpClient(),
        )

        // The handlers are registered before validation starts, so they are in place when
        // validation reports its result.
        registerLicenseListeners()
        downloadManager.validateLicense()
        // This sets the registry from the status known right after validation starts; if the
        // result arrives later, the LicenseValidated handler sets it again.
        OfflineDownloadRegistry.setEnabled(isRestricted())
    }

    private fun registerLicenseListeners() {
        val errorHandler: (PlayerEvent.Error) -> Unit = { event ->
            when (event.code) {
                // Only these two error codes disable downloads; all other errors are ignored here.
                PlayerErrorCode.LicenseKeyNotFound, PlayerErrorCode.LicenseAuthenticationFailed -> {
                    OfflineDownloadRegistry.setEnabled(false)
                    showLicenseError()
                    downloadService.stopService()
                }

                else -> Unit
            }
        }
        eventEmitter.on(PlayerEvent.Error::class, errorHandler)
        val handler: (PlayerEvent.LicenseValidated) -> Unit = { _ ->
            OfflineDownloadRegistry.setEnabled(isRestricted())
            // The engine's own intent builder is private in 2.19.1; this is the intent it builds.
            val initIntent = Intent(context, downloadService.javaClass).setAction(
                "com.google.android.exoplayer.downloadService.action.INIT",
            )
            try {
                // This re-initialises the download service after validation; an
                // IllegalStateException from starting it is logged and swallowed, so the handler
                // does not throw.
                downloadService.startService(initIntent)
            } catch (e: IllegalStateException) {
                Log.w("VideoPlayer", "Could not reinit downloadService, after granted license")
                e.printStackTrace()
            }
        }
        eventEmitter.on(PlayerEvent.LicenseValidated::class, handler)
    }

    private fun showLicenseError() {
        // Without a notification channel id, the license error is not shown at all.
        val channel = notificationChannelId ?: return
        val notificationBuilder = NotificationCompat.Builder(context, channel).apply {
            setSmallIcon(R.drawable.exo_notification_small_icon)
            setContentTitle("License Error")
            val textStyle = NotificationCompat.BigTextStyle().bigText("Player license was denied")
            setStyle(textStyle)
        }
        // The notification is posted under notificationId, so a later notification with the same
        // id replaces this one.
        NotificationUtil.setNotification(context, notificationId, notificationBuilder.build())
    }

    fun release() {
        downloadManager.cancel()
    }

    // The service's stop (stops it for its last start) is private in 2.19.1.
    private fun DownloadService.stopService() {
        // Looks up the declared no-argument stop method of DownloadService by reflection, makes it
        // accessible and invokes it on this service.
        DownloadService::class.java.getDeclaredMethod("stop").apply { isAccessible = true }.invoke(this)
    }
}
