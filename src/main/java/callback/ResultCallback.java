package callback;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Receives the value a dialog or request subject emits; a Consumer, so it is handed straight to
 * subscribe.
 */
public interface ResultCallback<T> extends Consumer<T> {
}
