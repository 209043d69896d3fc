package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.google.android.exoplayer2.upstream.DataSpec

/**
 * Falls back to the URI as a string when the key is null; the callback always receives a non-null id.
 */
fun createKeyMapper(callback: ResourceIdentifierCallback): (DataSpec) -> String =
    {
        val appDefinedId = it.key ?: it.uri.toString()
        callback.createIdentifier(appDefinedId)
    }
