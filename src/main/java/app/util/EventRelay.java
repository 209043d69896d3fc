/*
 * Shares one lazily built relay. emit passes values to the subject's push, and getStream returns
 * that subject as an Observable. After reset, the next getInstance builds a new subject that
 * earlier subscribers aren't attached to.
 */
package app.util;

import subjects.ResultSubject;
import io.reactivex.rxjava3.core.Observable;

public class EventRelay {
    private static EventRelay instance;
    private ResultSubject<Object> subject;

    private EventRelay() {
        subject = ResultSubject.create();
    }

    public static EventRelay getInstance() {
        if(instance == null) {
            instance = new EventRelay();
        }

        return instance;
    }

    public Observable<Object> getStream() {
        return subject;
    }

    public void emit(Object value) {
        subject.push(value);
    }

    public static void reset() {
        instance = null;
    }
}
