package com.bitmovin.player.core.datasource;

import android.net.Uri;

import g7.a0;
import g7.q_2;
import g7.v_2;

import i7.x0_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * HTTP data source that can follow redirects itself and remember where each URI was redirected.
 * Later opens can then go straight to the final target.
 */
public class RedirectingHttpDataSource extends v_2 {

    /**
     * Redirect handling and the remembered targets are off until enabled.
     */
    private boolean redirectEnabled = false;

    private int lastResponseCode = 0;

    private Map<Uri, Uri> redirectMap;

    public RedirectingHttpDataSource(String userAgent,
                                     int connectTimeoutMillis,
                                     int readTimeoutMillis,
                                     boolean allowCrossProtocolRedirects,
                                     a0.g_2 defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        redirectMap = new HashMap<>();
    }

    protected HttpURLConnection openConnectionInternal(q_2 dataSpec) throws IOException {
        return super.z(dataSpec);
    }

    protected HttpURLConnection makeConnection(URL url,
                                               int httpMethod,
                                               byte[] httpBody,
                                               long position,
                                               long length,
                                               boolean allowGzip,
                                               boolean followRedirects,
                                               Map<String, String> requestParameters) throws IOException {
        return super.A(url, httpMethod, httpBody, position, length, allowGzip, followRedirects, requestParameters);
    }

    public void setRedirectEnabled(boolean newState) {
        redirectEnabled = newState;
    }

    @Override
    public long a(q_2 dataSpec) {
        // When enabled, a URI with a known redirect is opened at its remembered target.
        return super.a(redirectEnabled ? applyRedirect(dataSpec) : dataSpec);
    }

    @Override
    public int getResponseCode() {
        // Only this class's own redirect loop sets this value. With redirects disabled it keeps
        // its previous value, 0 at first.
        return lastResponseCode;
    }

    /**
     * Keeps each map key pointing at the end of its chain. If A maps to B and B then redirects to
     * C, A is updated to C instead of adding B as a new key.
     */
    private void updateRedirectMap(Uri maybeOldUri, Uri newUri) {
        // search for existing input URI and just update the mapping value if redirect has the same URI
        for (Map.Entry<Uri, Uri> uriUriEntry : redirectMap.entrySet()) {
            if (x0_2.c(uriUriEntry.getValue(), maybeOldUri)) {
                uriUriEntry.setValue(newUri);
                return;
            }
        }

        // an existing mapping for this URI is kept
        if (!redirectMap.containsKey(maybeOldUri)) {
            redirectMap.put(maybeOldUri, newUri);
        }
    }

    @Override
    protected HttpURLConnection z(q_2 dataSpec) throws IOException {
        if (!redirectEnabled) {
            return openConnectionInternal(dataSpec);
        }
        URL url = new URL(dataSpec.a.toString());
        byte[] postBody = dataSpec.d;
        int httpMethod = dataSpec.c;
        long position = dataSpec.g;
        long length = dataSpec.h;
        boolean allowGzip = dataSpec.d(1);

        int redirectCount = 0;
        while (true) {
            // Allows at most 21 connection attempts. The count in the message is already
            // incremented.
            if (redirectCount++ > 20) {
                throw new NoRouteToHostException("Too many redirects: " + redirectCount);
            }

            Map<String, String> requestParameters = dataSpec.e;
            // Disable redirects to handle the redirect internally
            HttpURLConnection connection = makeConnection(url, httpMethod, postBody, position, length, allowGzip, false, requestParameters);
            lastResponseCode = connection.getResponseCode();

            if (lastResponseCode == 300 || lastResponseCode == 301 || lastResponseCode == 302 ||
                lastResponseCode == 303 || (postBody == null && (lastResponseCode == 307 || lastResponseCode == 308))) {
                postBody = null;
                String nextLocation = connection.getHeaderField("Location");
                // The redirect connection is closed before the next hop opens.
                connection.disconnect();
                URL oldUrl = url;
                url = resolveRedirect(oldUrl, nextLocation, e);

                updateRedirectMap(Uri.parse(oldUrl.toString()), Uri.parse(url.toString()));
            } else {
                return connection;
            }
        }
    }

    private static URL resolveRedirect(URL originalUrl, String location, boolean crossProtocolRedirectsAllowed)
        throws MalformedURLException, ProtocolException {
        // A redirect without a Location header cannot be followed.
        if (location == null) {
            throw new ProtocolException("Null location redirect");
        } else {
            URL url = new URL(originalUrl, location);
            String protocol = url.getProtocol();
            if (!"https".equals(protocol) && !"http".equals(protocol)) {
                throw new ProtocolException("Unsupported protocol redirect: " + protocol);
            } else if (!crossProtocolRedirectsAllowed && !protocol.equals(originalUrl.getProtocol())) {
                throw new ProtocolException("Disallowed cross-protocol redirect (" + originalUrl.getProtocol() + " to " + protocol + ")");
            } else {
                return url;
            }
        }
    }

    private q_2 applyRedirect(q_2 dataSpec) {
        Uri redirectUri = getRedirect(dataSpec.a);
        return redirectUri != null ? dataSpec.a().i(redirectUri).a() : dataSpec;
    }

    public Uri getRedirect(Uri originalUri) {
        return redirectMap.get(originalUri);
    }
}
