/*
 * State flow whose current value can also be read directly through getValue.
 */
package app.flow;

public interface ReadableStateFlow<T> extends StateFlow<T> {
    T getValue();
}
