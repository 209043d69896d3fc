package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * HTTP data source that can remember where each URI was redirected.
 * Later opens can then go straight to the final target.
 */
public class RedirectingHttpDataSource extends DefaultHttpDataSource {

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
                                     RequestProperties defaultRequestProperties) {
        super(userAgent, connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects, defaultRequestProperties);
        redirectMap = new HashMap<>();
    }

    public void setRedirectEnabled(boolean newState) {
        redirectEnabled = newState;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // When enabled, a URI with a known redirect is opened at its remembered target.
        long bytesToRead = super.open(redirectEnabled ? applyRedirect(dataSpec) : dataSpec);
        lastResponseCode = super.getResponseCode();
        if (redirectEnabled) {
            // The engine's connection follows the redirects; the URI it ends at is remembered.
            if (getUri() != null && !getUri().equals(dataSpec.uri)) {
                updateRedirectMap(dataSpec.uri, getUri());
            }
        }
        return bytesToRead;
    }

    @Override
    public int getResponseCode() {
        // Each successful open sets this value; before the first one it is 0.
        return lastResponseCode;
    }

    /**
     * Keeps each map key pointing at the end of its chain. If A maps to B and B then redirects to
     * C, A is updated to C instead of adding B as a new key.
     */
    private void updateRedirectMap(Uri maybeOldUri, Uri newUri) {
        // search for existing input URI and just update the mapping value if redirect has the same URI
        for (Map.Entry<Uri, Uri> uriUriEntry : redirectMap.entrySet()) {
            if (Util.areEqual(uriUriEntry.getValue(), maybeOldUri)) {
                uriUriEntry.setValue(newUri);
                return;
            }
        }

        // an existing mapping for this URI is kept
        if (!redirectMap.containsKey(maybeOldUri)) {
            redirectMap.put(maybeOldUri, newUri);
        }
    }

    private DataSpec applyRedirect(DataSpec dataSpec) {
        Uri redirectUri = getRedirect(dataSpec.uri);
        return redirectUri != null ? dataSpec.buildUpon().setUri(redirectUri).build() : dataSpec;
    }

    public Uri getRedirect(Uri originalUri) {
        return redirectMap.get(originalUri);
    }
}
