package app.util;

import rh.ResultSubject;
import zg.AlertDialogBuilder;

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

    public AlertDialogBuilder<Object> getStream() {
        return subject;
    }

    public void emit(Object value) {
        subject.push(value);
    }

    public static void reset() {
        instance = null;
    }
}
