/*
 * Stream contract whose collect call delivers values to a collector, suspending through a Kotlin
 * continuation.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Flow<T> {
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
