/*
 * Reports a zero buffer level for every query, whatever the type or media.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.di.CastSessionStore

/**
 * Buffer API that always returns zero values for buffer levels.
 */
internal class ZeroBufferApi(
    private val store: CastSessionStore,
) : BufferApi {
    /**
     * Both the level and the target are 0.0, and the requested media and type are echoed back
     * unchanged.
     */
    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        return BufferLevel(0.0, 0.0, media, type)
    }
}
