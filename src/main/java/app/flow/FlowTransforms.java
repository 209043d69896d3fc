package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowKt;

import static app.flow.FlowTerminals.fromCoroutines;
import static app.flow.FlowTerminals.toCoroutines;

/**
 * onEach and conflate of kotlinx.coroutines over this package's Flow.
 */
final class FlowTransforms {

    private FlowTransforms() {
    }

    static <T> Flow<T> onEach(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return fromCoroutines(FlowKt.onEach(toCoroutines(flow), function2));
    }

    static <T> Flow<T> conflate(Flow<? extends T> flow) {
        return fromCoroutines(FlowKt.conflate(toCoroutines(flow)));
    }
}
