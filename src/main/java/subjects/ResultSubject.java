/*
 * Wraps a private PublishSubject and forwards each Subject and Observer method to it, so a
 * subscriber sees only values sent after it subscribes. emit, push and succeed all call onNext.
 * fail calls onError, after which the inner subject delivers nothing more.
 */
package subjects;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * A PublishSubject with the names the app gives its signals: emit, push or succeed hand on a
 * value, fail ends with an error.
 */
public final class ResultSubject<T> extends Subject<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    /**
     * Private, so instances come only from create(), where the type parameter is inferred.
     */
    private ResultSubject() {
    }

    public static <T> ResultSubject<T> create() {
        return new ResultSubject<>();
    }

    public void emit(T value) {
        subject.onNext(value);
    }

    public void push(T value) {
        subject.onNext(value);
    }

    public void fail(Throwable error) {
        subject.onError(error);
    }

    public void succeed(T value) {
        subject.onNext(value);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Observers attach to the inner subject; the wrapper keeps no observer list of its own,
        // and its has* queries read the inner subject's state.
        subject.subscribe(observer);
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
        subject.onSubscribe(d);
    }

    @Override
    public void onNext(T t) {
        subject.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        subject.onError(e);
    }

    @Override
    public void onComplete() {
        subject.onComplete();
    }

    @Override
    public boolean hasObservers() {
        return subject.hasObservers();
    }

    @Override
    public boolean hasThrowable() {
        return subject.hasThrowable();
    }

    @Override
    public boolean hasComplete() {
        return subject.hasComplete();
    }

    @Override
    public Throwable getThrowable() {
        return subject.getThrowable();
    }
}
