/*
 * Answers buffer-level queries by forwarding them to whichever source the source provider reports
 * as active.
 */
package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferApi
import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.playback.SourceProvider

/**
 * A [BufferApi] specifically targeting a source.
 */
internal class SourceBufferApi(
    private val sourceProvider: SourceProvider,
    private val limitedBufferApi: BufferApi,
) : BufferApi {

    /**
     * The non-null assertion throws a NullPointerException if the active source returns no level.
     */
    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        return sourceProvider.getActiveSource().getBufferLevel(type, media)!!
    }
}
