package com.bitmovin.player.core.buffer

import com.bitmovin.player.api.buffer.BufferLevel
import com.bitmovin.player.api.buffer.BufferType
import com.bitmovin.player.api.media.MediaType
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.volume.isConnected

/**
 * A [BufferLevelProvider] that returns an unknown buffer level (-1) while the cast connection state reports a
 * connection, and otherwise delegates to the [LocalBufferLevelProvider].
 */
internal class DelegatingBufferLevelProvider(
    private val store: ThumbnailComponent,
    private val localBufferLevelProvider: LocalBufferLevelProvider,
) : BufferLevelProvider {

    private fun isLocalBufferDisabled(): Boolean {
        return store.playerState.castConnectionState.value.isConnected
    }

    /**
     * A connected cast state takes precedence over local data: both level and target become -1 for
     * the requested media and type.
     */
    override fun getBufferLevel(type: BufferType, media: MediaType): BufferLevel {
        return if (isLocalBufferDisabled()) {
            BufferLevel(-1.0, -1.0, media, type)
        } else {
            localBufferLevelProvider.getBufferLevel(type, media)
        }
    }
}
