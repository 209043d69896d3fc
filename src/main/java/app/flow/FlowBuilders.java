/*
 * Static facade over flow operators that holds no state. Each method forwards its arguments
 * unchanged to FlowTerminals, FlowCombining, FlowSizeOperators or FlowTransforms and returns that
 * call's result. consumeFlow and launchIn start collection of a flow. The other methods return a
 * new Flow built from the inputs. Suspending entry points take a Continuation and return Object,
 * as suspending Kotlin functions do when called from Java.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class FlowBuilders {

    /**
     * No collector is supplied here; the flow and the caller's continuation go to
     * FlowTerminals.collect, and its return value is passed back untouched.
     */
    public static final Object consumeFlow(Flow<?> flow, Continuation<? super Unit> continuation) {
        return FlowTerminals.collect(flow, continuation);
    }

    /**
     * Returns the Job that FlowTerminals.launchIn creates in the given scope, so the caller can
     * keep it to track or cancel that work.
     */
    public static final <T> Job launchIn(Flow<? extends T> flow, CoroutineScope coroutineScope) {
        return FlowTerminals.launchIn(flow, coroutineScope);
    }

    /**
     * Shares its signature with combineTwo but routes to a separate FlowCombining method, so
     * switching between the two changes whatever behaviour that target defines.
     */
    public static final <T1, T2, R> Flow<R> combineTransform(Flow<? extends T1> flow, Flow<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> function3) {
        return FlowCombining.combineTransform(flow, flow2, function3);
    }

    public static final <T1, T2, R> Flow<R> combineTwo(Flow<? extends T1> flow, Flow<? extends T2> flow2, Function3<? super T1, ? super T2, ? super Continuation<? super R>, ? extends Object> function3) {
        return FlowCombining.combineTwo(flow, flow2, function3);
    }

    /**
     * The last parameter type of each FunctionN is the continuation, so the combiner receives one
     * value per input flow plus the continuation.
     */
    public static final <T1, T2, T3, R> Flow<R> combineThree(Flow<? extends T1> flow, Flow<? extends T2> flow2, Flow<? extends T3> flow3, Function4<? super T1, ? super T2, ? super T3, ? super Continuation<? super R>, ? extends Object> function4) {
        return FlowCombining.combineThree(flow, flow2, flow3, function4);
    }

    public static final <T1, T2, T3, T4, R> Flow<R> combineFour(Flow<? extends T1> flow, Flow<? extends T2> flow2, Flow<? extends T3> flow3, Flow<? extends T4> flow4, Function5<? super T1, ? super T2, ? super T3, ? super T4, ? super Continuation<? super R>, ? extends Object> function5) {
        return FlowCombining.combineFour(flow, flow2, flow3, flow4, function5);
    }

    /**
     * count reaches FlowSizeOperators.take unchecked, so any rule for zero or negative counts
     * lives there.
     */
    public static final <T> Flow<T> take(Flow<? extends T> flow, int count) {
        return FlowSizeOperators.take(flow, count);
    }

    public static final <T> Flow<T> buffer(Flow<? extends T> flow, int capacity) {
        return FlowSizeOperators.buffer(flow, capacity);
    }

    /**
     * The action is a suspending Function2 that takes the value and a continuation.
     */
    public static final <T> Flow<T> onEach(Flow<? extends T> $this$onEach, Function2<? super T, ? super Continuation<? super Unit>, ? extends Object> function2) {
        return FlowTransforms.onEach($this$onEach, function2);
    }

    public static final <T> Flow<T> conflate(Flow<? extends T> flow) {
        return FlowTransforms.conflate(flow);
    }
}
