/*
 * Checks the player's license against a remote endpoint in a coroutine and publishes the outcome
 * as status plus either a LicenseValidated event or a player error. validateLicense gathers
 * domain, key and SDK version, waits, then posts them as JSON through fetchLicenseValidation. A
 * parsed reply goes to handleLicenseResponse, while a network failure or a missing or unparseable
 * body goes to grantLicense. Any other SourceError leaves status Pending.
 */
package com.bitmovin.player.core.licensing

import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.data.AnalyticsLicenseData
import com.bitmovin.player.api.event.data.LicenseData
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.errors.PlayerErrorListener
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media2.parseSeconds
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.ContentType
import com.bitmovin.player.core.playback.HttpClient
import com.bitmovin.player.core.playback.LicenseKeyHolder
import com.bitmovin.player.core.playback.playerJson
import com.bitmovin.player.core.playback.SourceError
import java.net.URL
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

internal class DefaultLicensingService(
    scopeProvider: ScopeProvider,
    private val eventEmitter: EventEmitter2,
    private val licenseKeyHolder: LicenseKeyHolder,
    private val configService: ConfigService,
    private val deficiencyService: PlayerErrorListener,
    private val httpService: HttpClient
    ) : LicensingService {
    /**
     * Owned by this service; cancel() cancels it, which stops a wait or request still in flight.
     */
    private val scope = scopeProvider.createScope()

    /**
     * Moves from Pending to Granted or Denied only inside the launched coroutine.
     */
    override var status: LicenseStatus = LicenseStatus.Pending
        private set

    override fun validateLicense() {
        scope.launch {
            val requestData = LicenseCallData(
                domain = configService.getDomain(),
                key = licenseKeyHolder.getKey(),
                version = configService.sdkVersion,
            )

            // The smaller value wins: with 3000 and 1000 the request goes out after 1000 ms, since
            // delay counts milliseconds.
            val timeoutMs = minOf(
                configService.playerConfig.licensingConfig.delay,
                parseSeconds(configService.delaySeconds)
            )
            delay(timeoutMs)
            val licenseResponse = fetchLicenseValidation(requestData)

            when (licenseResponse) {
                is SourceError.MessageSourceError -> {
                    val data = licenseResponse.message
                    // A body that cannot be parsed is treated like a missing one
                    val response = if (data != null) {
                        runCatching {
                            playerJson
                                .decodeFromString<LicenseCallResponse>(data)
                        }.getOrNull()
                    } else {
                        null
                    }

                    when {
                        // Only a decoded response can deny the license; every other path in this
                        // branch grants it.
                        response != null -> handleLicenseResponse(response)
                        else -> grantLicense()
                    }
                }
                is SourceError.IoSourceError -> grantLicense()
                else -> {
                }
            }
        }
    }

    override fun cancel() {
        scope.cancel()
    }

    /**
     * URL parsing, JSON encoding and the POST all sit inside runCatching, so a malformed
     * licenseUrl or a failed call is logged to both loggers and returned as IoSourceError instead
     * of thrown.
     */
    private suspend fun fetchLicenseValidation(requestData: LicenseCallData): SourceError {
        return kotlin.runCatching {
            val url = URL(configService.licenseUrl)
            val body = playerJson
                .encodeToString(requestData)

            httpService.post(
                url,
                ContentType.Json,
                emptyMap(),
                body,
                configService.requestTimeout
            )
        }.getOrElse { exception ->
            val error = "Could not send license request. Cause: $exception"
            InternalLogger.debug(error)
            LicensingLogger.getLogger5().debug(error)
            SourceError.IoSourceError()
        }
    }

    /**
     * A grant emits LicenseValidated with the server's analytics key; a denial sets Denied and
     * reports LicenseAuthenticationFailed with the server message, or an empty string if there is
     * none, and emits no event.
     */
    private fun handleLicenseResponse(response: LicenseCallResponse) {
        if (response.isGranted()) {
            status = LicenseStatus.Granted
            val analyticsLicenseData = AnalyticsLicenseData(response.analyticsKey)
            val licenseData = LicenseData(analyticsLicenseData)
            val licenseValidatedEvent = PlayerEvent.LicenseValidated(licenseData)

            eventEmitter.emit(licenseValidatedEvent)
        } else {
            status = LicenseStatus.Denied
            deficiencyService.onErrorCode(
                PlayerErrorCode.LicenseAuthenticationFailed,
                null,
                response.message.orEmpty()
            )
        }
    }

    /**
     * Fallback grant for when no usable verdict came back; the event carries a null analytics key.
     */
    private fun grantLicense() {
        status = LicenseStatus.Granted
        val licenseValidatedEvent = PlayerEvent.LicenseValidated(LicenseData(AnalyticsLicenseData(null)))
        eventEmitter.emit(licenseValidatedEvent)
    }
}
