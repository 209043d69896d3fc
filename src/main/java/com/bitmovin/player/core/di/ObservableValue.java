/*
 * A readable value: getValue gives the current value and observe gives a StateFlow of it. The five
 * default accessors each return observe() unchanged.
 */
package com.bitmovin.player.core.di;

public interface ObservableValue<T> {
    T getValue();

    kotlinx.coroutines.flow.StateFlow<T> observe();

    /** The value and its later changes, under the names its collectors use. */
    default kotlinx.coroutines.flow.StateFlow<T> getFlow() {
        return observe();
    }

    default kotlinx.coroutines.flow.StateFlow<T> asFlow() {
        return observe();
    }

    default kotlinx.coroutines.flow.StateFlow<T> asStateFlow() {
        return observe();
    }

    default kotlinx.coroutines.flow.StateFlow<T> getStateFlow() {
        return observe();
    }

    default kotlinx.coroutines.flow.StateFlow<T> getState() {
        return observe();
    }
}
