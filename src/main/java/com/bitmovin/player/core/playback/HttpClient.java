/*
 * Suspending HTTP POST contract, with a helper that fills in Kotlin default arguments for headers
 * and timeout.
 */
package com.bitmovin.player.core.playback;

import kotlin.coroutines.Continuation;

import java.net.URL;
import java.util.Map;

public interface HttpClient {

    public static final class PostDefaults {
        public static /* synthetic */ Object post$default(HttpClient httpClient, URL url, ContentType contentType, Map headers, String body, Long timeoutMs, Continuation continuation, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: post");
            }
            // Mask value 4 selects the default headers, an empty map, and value 16 the default
            // 30000 ms timeout; mask 20 applies both, while url, contentType and body are always
            // passed as given.
            return httpClient.post(url, contentType, (defaultMask & 4) != 0 ? kotlin.collections.MapsKt.emptyMap() : headers, body, (defaultMask & 16) != 0 ? Long.valueOf(30000L) : timeoutMs, continuation);
        }
    }

    Object post(URL url, ContentType contentType, Map<String, String> headers, String body, Long timeoutMs, Continuation<? super SourceError> continuation);
}
