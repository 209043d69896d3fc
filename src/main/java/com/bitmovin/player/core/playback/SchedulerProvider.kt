package com.bitmovin.player.core.playback

import com.bitmovin.player.base.internal.util.ScopeProvider
import kotlinx.coroutines.async

/**
 * The [HttpClient] the player graph hands to its licence and impression senders: each post runs
 * through a [DefaultHttpClient] in a scope made from the player's [ScopeProvider], so the
 * player's scopes govern the requests. Written from its callers (`SchedulerProviderFactory`,
 * `OfflineLicenseGuard`).
 */
internal class SchedulerProvider(scopeProvider: ScopeProvider) : HttpClient {
    private val scope = scopeProvider.createScope("SchedulerProvider")
    private val httpClient = DefaultHttpClient()

    override suspend fun post(
        url: java.net.URL,
        contentType: ContentType,
        headers: Map<String, String>,
        body: String,
        timeoutMs: Long?,
    ): SourceError = scope.async { httpClient.post(url, contentType, headers, body, timeoutMs) }.await()
}
