/*
 * Writable state flow that adds value assignment and compare-and-set updates to reading.
 */
package app.flow;

public interface MutableStateFlow<T> extends ReadableStateFlow<T>, StateFlow<T>, FlowCollector {
    boolean compareAndSet(T expect, T update);

    @Override
    T getValue();

    void setValue(T value);
}
