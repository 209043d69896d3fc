/*
 * Wraps an upstream HttpDataSource so that, when the network config has callbacks, each request
 * can be rewritten before it is sent and each response processed before it is read. open builds an
 * HttpRequest from the DataSpec and mirrored headers, blocks until the request callback's future
 * delivers a replacement, folds its URL, method, body and headers back into the DataSpec and
 * upstream, and then opens the upstream. For request types other than MediaProgressive with a
 * response callback, reads go through a PreprocessHttpResponseLoader over the upstream instead.
 * Request properties are kept both locally and on the upstream, so the built request carries the
 * same headers the upstream sends.
 */
package com.bitmovin.player.core.datasource;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.DrmRequest;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.base.scope.DefaultScopeProvider;
import com.bitmovin.player.core.errors.SourceWarningListener;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Assertions;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PreprocessingHttpDataSource implements HttpDataSource {
    private static final Logger logger = LoggerFactory.getLogger(PreprocessingHttpDataSource.class);
    /**
     * Set by each open: a loader when responses are preprocessed, otherwise null; read and close
     * choose their path from it.
     */
    private PreprocessHttpResponseLoader activeRequestStream;
    /**
     * When set, requests are built as DrmRequest carrying these bytes as a PSSH box; it must be
     * set before open to affect that request.
     */
    private byte[] drmInitData;
    /**
     * Holds the request as returned by the request callback, so the response loader is handed the
     * rewritten request rather than one rebuilt from the spec.
     */
    private HttpRequest preprocessedRequest;
    private final HttpDataSource.RequestProperties requestProperties;
    private final HttpRequestType requestType;
    private final NetworkConfig networkConfig;
    private final HttpDataSource upstream;
    private final SourceWarningListener warningSink;

    public PreprocessingHttpDataSource(HttpRequestType requestType, HttpDataSource upstream, NetworkConfig networkConfig, SourceWarningListener warningSink) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.networkConfig = networkConfig;
        this.warningSink = warningSink;
        this.requestProperties = new HttpDataSource.RequestProperties();
    }

    private HttpRequest buildRequest(DataSpec dataSpec) {
        String url = dataSpec.uri.toString();
        Map<String, String> headers = this.requestProperties.getSnapshot();
        byte[] body = dataSpec.httpBody;
        String method = HttpMethods.toMethodName(dataSpec.httpMethod);
        byte[] bArr = this.drmInitData;
        if (bArr != null) {
            return new DrmRequest(new DrmData(bArr, DrmData.Type.PsshBox), url, headers, body, method);
        }
        return new HttpRequest(url, headers, body, method);
    }

    private DataSpec applyPreprocessedRequest(DataSpec dataSpec, HttpRequest request) {
        Uri url = Uri.parse(request.getUrl());
        int method = HttpMethods.toMethodCode(request.getMethod());
        DataSpec result = dataSpec.buildUpon().setUri(url).setHttpMethod(method).setHttpBody(request.getBody()).build();
        // Every header is cleared on both the local copy and the upstream, so only headers in the
        // returned request are sent; a null header map leaves none.
        clearAllRequestProperties();
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                setRequestProperty(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    @SuppressLint({"UnsafeOptInUsageError"})
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        Future<HttpRequest> future;
        // Without a request callback the spec is opened as given.
        if (this.networkConfig == null || this.networkConfig.getPreprocessHttpRequestCallback() == null) {
            future = null;
        } else {
            this.preprocessedRequest = buildRequest(dataSpec);
            future = this.networkConfig.getPreprocessHttpRequestCallback().preprocessHttpRequest(this.requestType, this.preprocessedRequest);
        }
        // A null future from the callback also leaves the spec unchanged.
        if (future != null) {
            try {
                // Blocks the loading thread until the callback's future completes.
                this.preprocessedRequest = future.get();
                dataSpec = applyPreprocessedRequest(dataSpec, this.preprocessedRequest);
            } catch (InterruptedException | ExecutionException e) {
                String warningMessage = "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: " + getUri();
                this.warningSink.onWarning(SourceWarningCode.General, warningMessage);
                logger.warn(warningMessage);
            }
        }
        long bytesToRead = this.upstream.open(dataSpec);
        // Progressive media never passes through the response callback; it streams straight from
        // the upstream.
        if (this.requestType != HttpRequestType.MediaProgressive && this.networkConfig != null && this.networkConfig.getPreprocessHttpResponseCallback() != null) {
            // Without a request callback no preprocessed request exists, so one is built from the
            // opened spec for the loader.
            HttpRequest request = this.preprocessedRequest == null ? buildRequest(dataSpec) : this.preprocessedRequest;
            this.activeRequestStream = new PreprocessHttpResponseLoader(request, this.networkConfig.getPreprocessHttpResponseCallback(), this.requestType, this.upstream, new DefaultScopeProvider(), bytesToRead);
            // The loader's length is reported, since the processed response can differ in size
            // from what the upstream announced.
            return this.activeRequestStream.available();
        }
        // Cleared so read does not use a loader left from a previous open.
        this.activeRequestStream = null;
        return bytesToRead;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        if (this.activeRequestStream != null) {
            // The loader is closed first, then the upstream it was reading from.
            this.activeRequestStream.close();
        }
        this.upstream.close();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        // Null names or values fail here, before either copy is changed.
        Assertions.checkNotNull(name);
        Assertions.checkNotNull(value);
        synchronized (this.requestProperties) {
            this.requestProperties.set(name, value);
        }
        this.upstream.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        synchronized (this.requestProperties) {
            this.requestProperties.remove(name);
        }
        this.upstream.clearRequestProperty(name);
    }

    @Override
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void clearAllRequestProperties() {
        synchronized (this.requestProperties) {
            this.requestProperties.clear();
        }
        this.upstream.clearAllRequestProperties();
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        if (this.activeRequestStream != null) {
            return this.activeRequestStream.read(buffer, offset, length);
        }
        return this.upstream.read(buffer, offset, length);
    }

    public void setDrmInitData(byte[] initData) {
        this.drmInitData = initData;
    }
}
