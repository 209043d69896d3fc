package app.flow;

import kotlin.coroutines.Continuation;

/**
 * Overrides collect, accepting a continuation of any type.
 */
public interface StateFlow<T> extends Flow<T> {
    @Override
    Object collect(FlowCollector<? super T> flowCollector, Continuation<?> continuation);
}
