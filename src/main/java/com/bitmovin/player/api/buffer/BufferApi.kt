package com.bitmovin.player.api.buffer

import com.bitmovin.player.api.media.MediaType

/**
 * Reads the player's buffer levels.
 */
interface BufferApi {
    fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel
}
