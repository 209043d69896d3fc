/*
 * Adapts the kotlinx.coroutines combine operators to this package's Flow: each method converts
 * inputs with toCoroutines, calls FlowKt and wraps the result with fromCoroutines. The transform
 * is a suspend lambda seen from Java, so its last parameter is the Continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.flow.FlowKt;

import static app.flow.FlowTerminals.fromCoroutines;
import static app.flow.FlowTerminals.toCoroutines;

/**
 * combine of kotlinx.coroutines over this package's Flow.
 */
final class FlowCombining {

    private FlowCombining() {
    }

    static <T1, T2, R> Flow<R> combineTransform(Flow<? extends T1> flow, Flow<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> function3) {
        // Goes through FlowKt.combine, so each result returned by function3 becomes one emitted
        // value, produced once both flows have emitted and again on each new value from either.
        return fromCoroutines(FlowKt.combine(toCoroutines(flow), toCoroutines(flow2), function3));
    }

    static <T1, T2, R> Flow<R> combineTwo(Flow<? extends T1> flow, Flow<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> function3) {
        // flowCombine is the JVM name of the Flow.combine extension, which pairs latest values the
        // same way as the top-level combine.
        return fromCoroutines(FlowKt.flowCombine(toCoroutines(flow), toCoroutines(flow2), function3));
    }

    static <T1, T2, T3, R> Flow<R> combineThree(Flow<? extends T1> flow, Flow<? extends T2> flow2, Flow<? extends T3> flow3, Function4<? super T1, ? super T2, ? super T3, ? super Continuation<? super R>, ? extends Object> function4) {
        return fromCoroutines(FlowKt.combine(toCoroutines(flow), toCoroutines(flow2), toCoroutines(flow3), function4));
    }

    static <T1, T2, T3, T4, R> Flow<R> combineFour(Flow<? extends T1> flow, Flow<? extends T2> flow2, Flow<? extends T3> flow3, Flow<? extends T4> flow4, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super Continuation<? super R>, ? extends Object> function5) {
        return fromCoroutines(FlowKt.combine(toCoroutines(flow), toCoroutines(flow2), toCoroutines(flow3), toCoroutines(flow4), function5));
    }
}
