package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The state flow that StateFlowKt.MutableStateFlow makes: kotlinx.coroutines' MutableStateFlow
 * seen through this package's interfaces. A null value arrives as the NULL surrogate.
 */
final class StateFlowImpl<T> implements MutableStateFlow<T> {

    private final kotlinx.coroutines.flow.MutableStateFlow<T> state;

    @SuppressWarnings("unchecked")
    StateFlowImpl(Object initialState) {
        this.state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                initialState == NullSurrogateKt.NULL ? null : (T) initialState);
    }

    @Override
    public T getValue() {
        return state.getValue();
    }

    @Override
    public void setValue(T value) {
        state.setValue(value);
    }

    @Override
    public boolean compareAndSet(T expect, T update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public Object collect(FlowCollector<? super T> flowCollector, Continuation<? super Unit> continuation) {
        return state.collect(flowCollector::emit, continuation);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object emit(Object value, Continuation continuation) {
        return state.emit((T) value, continuation);
    }
}
