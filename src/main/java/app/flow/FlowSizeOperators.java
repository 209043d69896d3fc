/*
 * Adapts the kotlinx.coroutines take and buffer operators, converting through toCoroutines and
 * fromCoroutines.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;

import static app.flow.FlowTerminals.fromCoroutines;
import static app.flow.FlowTerminals.toCoroutines;

/**
 * take and buffer of kotlinx.coroutines over this package's Flow.
 */
final class FlowSizeOperators {

    private FlowSizeOperators() {
    }

    static <T> Flow<T> take(Flow<? extends T> flow, int count) {
        // A count of zero or less throws IllegalArgumentException.
        return fromCoroutines(FlowKt.take(toCoroutines(flow), count));
    }

    static <T> Flow<T> buffer(Flow<? extends T> flow, int capacity) {
        // With SUSPEND, the emitter waits once capacity items are queued instead of dropping any.
        return fromCoroutines(FlowKt.buffer(toCoroutines(flow), capacity, BufferOverflow.SUSPEND));
    }
}
