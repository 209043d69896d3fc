package app.api;

/**
 * The observer PopUpManager subscribes with; the same role as {@link ApiCallback}.
 */
public abstract class ApiObserver<T> extends ApiCallback<T> {
}
