/*
 * An ObservableValue that can also be changed through update, which takes a function from the
 * current value to a new one.
 */
package com.bitmovin.player.core.di;

public interface MutableObservableValue<T> extends ObservableValue<T> {

    void update(kotlin.jvm.functions.Function1<? super T, ? extends T> action);
}
