package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Overrides collect for a flow that also holds a state.
 */
public interface StateFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation);
}
