package com.bitmovin.player.core.buffer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface to be implemented by components that can flush their buffers.
 */
public interface BufferFlusher {
    /**
     * A suspending flush that takes the continuation and completes through it, so it may suspend
     * rather than return at once.
     */
    Object flush(Continuation<? super Unit> completion);
}
