/*
 * Serves three canned replies from a local MockWebServer and subscribes three ApiCallbacks to the
 * same endpoint, checking which hook each reply reaches and with what arguments. The synchronous
 * RxJava call adapter runs each call on the test thread, so events is complete when the assertion
 * runs. tearDown shuts the server down after each test.
 */
package app.api;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** ApiCallback on calls to a server on this machine (MockWebServer on 127.0.0.1). */
public class ApiCallbackTest {

    interface Endpoint {
        /**
         * Resolved against the base URL, this path requests /Api/Widget/Customer/Profile.
         */
        @GET("Customer/Profile")
        Observable<Object> get();
    }

    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private Endpoint endpoint() {
        return new Retrofit.Builder()
                .baseUrl(server.url("/Api/Widget/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                .build()
                .create(Endpoint.class);
    }

    private static ApiCallback<Object> onResponseOrFailure(List<String> events) {
        return new ApiCallback<Object>() {
            @Override
            protected void onResponse(Object response) {
                events.add("response " + response);
            }

            @Override
            protected void onFailure(String message, int code) {
                events.add("failure " + code + " " + message);
            }
        };
    }

    @Test
    public void anErrorStatusReachesTheErrorPathWithItsCodeAndBody() {
        String body = "{\"MessageCode\":-23,\"MessageText\":\"Authorization has been denied\"}";
        // Replies are served in the order enqueued, one per call: first the 401, then the 500,
        // then a success.
        server.enqueue(new MockResponse().setResponseCode(401).setBody(body));
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.enqueue(new MockResponse().setBody("{\"MessageCode\":1}"));
        List<String> events = new ArrayList<>();

        // callers override onSuccess/onError ...
        endpoint().get().subscribe(new ApiCallback<Object>() {
            @Override
            protected void onSuccess(Object response) {
                events.add("success");
            }

            @Override
            protected void onError(String message, int code) {
                events.add(code + " " + message);
            }
        });
        // ... or onResponse/onFailure
        endpoint().get().subscribe(onResponseOrFailure(events));
        endpoint().get().subscribe(onResponseOrFailure(events));

        // onError and onFailure get the status code and the raw error body. The success body is
        // parsed by Gson into a map whose number becomes the double 1.0.
        assertEquals(List.of("401 " + body, "failure 500 {}", "response {MessageCode=1.0}"), events);
    }
}
