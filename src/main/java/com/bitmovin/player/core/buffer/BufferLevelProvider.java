package com.bitmovin.player.core.buffer;

import com.bitmovin.player.api.buffer.BufferLevel;
import com.bitmovin.player.api.buffer.BufferType;
import com.bitmovin.player.api.media.MediaType;

/**
 * Provides the buffer level for each type and media type.
 */
public interface BufferLevelProvider {
    /**
     * Get the latest buffer level for the given type and media type.
     *
     * @return the latest retrieved BufferLevel.
     */
    BufferLevel getBufferLevel(BufferType type, MediaType mediaType);
}
