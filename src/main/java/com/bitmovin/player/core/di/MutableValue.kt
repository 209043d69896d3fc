package com.bitmovin.player.core.di

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Mutable observable value backed by StateFlow.
 *
 * @param T value type
 * @param initialValue initial value
 */
class MutableValue<T>(initialValue: T) : MutableObservableValue<T> {
    private val flow = MutableStateFlow(initialValue)
    override fun observe(): StateFlow<T> = flow
    override fun update(function: (T) -> T) {
        // Retries until no other writer changed the value between read and set; function may run
        // several times and must have no side effects.
        while (true) {
            val current = flow.value
            // StateFlow compares values with equals, so an equal replacement counts as success
            // without emitting.
            if (flow.compareAndSet(current, function(current))) {
                return
            }
        }
    }

    override fun getValue(): T = observe().value
}
