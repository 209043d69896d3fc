package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Terminal operators, run by kotlinx.coroutines; also the two-way bridge between this package's
 * Flow and kotlinx.coroutines.flow.Flow that the other operator classes use.
 */
final class FlowTerminals {

    private FlowTerminals() {
    }

    static <T> kotlinx.coroutines.flow.Flow<T> toCoroutines(Flow<? extends T> flow) {
        return (collector, continuation) -> flow.collect(collector::emit, continuation);
    }

    static <T> Flow<T> fromCoroutines(kotlinx.coroutines.flow.Flow<? extends T> flow) {
        return (collector, continuation) -> flow.collect(collector::emit, continuation);
    }

    static Object collect(Flow<?> flow, Continuation<? super Unit> continuation) {
        return FlowKt.collect(toCoroutines(flow), continuation);
    }

    static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return FlowKt.launchIn(toCoroutines(flow), coroutineScope);
    }
}
