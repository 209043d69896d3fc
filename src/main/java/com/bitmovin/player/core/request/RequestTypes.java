/*
 * Maps the stream element at an index of a SmoothStreaming manifest to an HttpRequestType by
 * reading its integer type and converting it with AppPreferences.toHttpRequestType.
 */
package com.bitmovin.player.core.request;

import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.core.loading.AppPreferences;

public final class RequestTypes {
    public static final HttpRequestType requestTypeAt(com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest source, int index) {
        return toRequestType(source, index);
    }

    private static final HttpRequestType toRequestType(com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest source, int index) {
        return AppPreferences.toHttpRequestType(requestCodeAt(source, index));
    }

    private static final int requestCodeAt(com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest source, int index) {
        // The index is not range-checked here; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        return source.streamElements[index].type;
    }
}
