package app.api;

import java.io.IOException;

import io.reactivex.rxjava3.observers.DisposableObserver;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * Observer for the calls made through {@link ApiClient}. The answer goes to onSuccess (or
 * onResponse); a failed call goes to onError (or onFailure) with the error body as the message
 * and the HTTP status as the code. A call that got no answer at all reports code 0 with the
 * exception's message. Subclasses override one spelling of each.
 */
public abstract class ApiCallback<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e);
    }

    @Override
    public void onComplete() {
    }

    public void onFailure(Throwable t) {
        if (t instanceof HttpException) {
            HttpException httpException = (HttpException) t;
            String message = httpException.message();
            ResponseBody errorBody = httpException.response() != null ? httpException.response().errorBody() : null;
            if (errorBody != null) {
                try {
                    String body = errorBody.string();
                    if (!body.isEmpty()) message = body;
                } catch (IOException ignored) {
                    // the status line's message stays
                }
            }
            onError(message, httpException.code());
        } else {
            onError(t.getMessage(), 0);
        }
    }

    protected void onSuccess(T response) {
        onResponse(response);
    }

    protected void onResponse(T response) {
    }

    protected void onError(String message, int code) {
        onFailure(message, code);
    }

    protected void onFailure(String message, int code) {
    }
}
