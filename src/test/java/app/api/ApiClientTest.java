/*
 * Points ApiClient's base URL at a local MockWebServer and checks the paths and headers of the
 * requests it sends. setUp saves the static URL setting, replaces it and rebuilds the singleton
 * with resetInstance. tearDown restores the setting and resets again, so no test leaves a client
 * bound to a stopped server. Each call is checked through takeRequest, which returns requests in
 * the order the server received them.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.util.ApiConfig;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * ApiClient against a server on this machine (MockWebServer on 127.0.0.1).
 */
public class ApiClientTest {

    private final MockWebServer server = new MockWebServer();
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        server.start();
        savedUrl = ApiConfig.widgetApiUrlLive;
        ApiConfig.widgetApiUrlLive = server.url("/Api/Widget/").toString();
        // Without a reset, getInstance could return a client built with the URL from an earlier
        // test.
        ApiClient.resetInstance();
    }

    @After
    public void tearDown() throws Exception {
        ApiConfig.widgetApiUrlLive = savedUrl;
        ApiClient.resetInstance();
        server.shutdown();
    }

    /** Records what reaches each path of ApiCallback. */
    private static class Recorder extends ApiCallback<Object> {
        final List<String> events = new ArrayList<>();

        @Override
        protected void onSuccess(Object response) {
            events.add("success");
        }

        @Override
        protected void onError(String message, int code) {
            events.add(code + " " + message);
        }
    }

    @Test
    public void addsJsonHeadersAndTheTokenToBothKindsOfEndpoint() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        // The token goes out as a Bearer value in the Authorization header of the requests that
        // follow.
        ApiClient.getInstance().setToken("tok-1");

        ApiClient.getInstance().getProfile("BR1", "CP1").subscribe(new Recorder());
        ApiClient.getInstance().getStripeKey("BR1", "CP1").subscribe(new Recorder());
        // An empty token stands for logout, so the last call must carry no Authorization header.
        ApiClient.getInstance().setAuthToken("");
        ApiClient.getInstance().getMemberInfo("BR1", "CP1").subscribe(new Recorder());

        RecordedRequest explicitHeaders = server.takeRequest();
        // The second argument comes first in the path, so ("BR1", "CP1") gives CP1/BR1.
        assertEquals("/Api/Widget/CP1/BR1/Customer/Profile", explicitHeaders.getPath());
        assertEquals("Bearer tok-1", explicitHeaders.getHeader("Authorization"));
        assertEquals("application/json", explicitHeaders.getHeader("Accept"));
        assertEquals("application/json", explicitHeaders.getHeader("Content-Type"));

        RecordedRequest headerMap = server.takeRequest();
        assertEquals("/Api/Widget/CP1/BR1/Sale/StripeSetting", headerMap.getPath());
        assertEquals("Bearer tok-1", headerMap.getHeader("Authorization"));
        assertEquals("application/json", headerMap.getHeader("Accept"));

        // after logout (empty token) no Authorization header goes out
        assertNull(server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void resetInstanceFollowsAChangedServerSetting() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        ApiClient.getInstance().getCompanySettings("0", "CP1").subscribe(new Recorder());
        // The getInstance after the following reset builds a client on the new path, which the
        // second recorded request shows.
        ApiConfig.widgetApiUrlLive = server.url("/other/Api/Widget/").toString();
        ApiClient.resetInstance();
        ApiClient.getInstance().getCompanySettings("0", "CP1").subscribe(new Recorder());

        // Each call reaches the server once and in order, so the first request still uses the old
        // base path.
        assertEquals("/Api/Widget/CP1/0/Home/Setting", server.takeRequest().getPath());
        assertEquals("/other/Api/Widget/CP1/0/Home/Setting", server.takeRequest().getPath());
    }
}
