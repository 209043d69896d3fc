package com.bitmovin.player.core.di;

/**
 * A current value together with a stream of its changes.
 */
public interface ObservableValue<T> {
    T getValue();

    kotlinx.coroutines.flow.StateFlow<T> observe();
}
