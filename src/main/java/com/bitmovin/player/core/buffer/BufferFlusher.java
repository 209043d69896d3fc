package com.bitmovin.player.core.buffer;

import xh.g0_2;

/**
 * Interface to be implemented by components that can flush their buffers.
 */
public interface BufferFlusher {
    /**
     * A suspending flush that takes the continuation and completes through it, so it may suspend
     * rather than return at once.
     */
    Object flush(ai.d_2<? super g0_2> completion);
}
