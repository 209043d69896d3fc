package com.bitmovin.player.core.offline2

import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import g7.q_2

/**
 * Falls back to it.a as a string when it.i is null; the callback always receives a non-null id.
 */
fun createKeyMapper(callback: ResourceIdentifierCallback): (q_2) -> String =
    {
        val appDefinedId = it.i ?: it.a.toString()
        callback.createIdentifier(appDefinedId)
    }
