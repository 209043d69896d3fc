package com.bitmovin.player.core.datasource;

import android.annotation.SuppressLint;
import android.net.Uri;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.drm.DrmData;
import com.bitmovin.player.api.drm.DrmRequest;
import com.bitmovin.player.api.network.HttpRequest;
import com.bitmovin.player.api.network.HttpRequestType;
import com.bitmovin.player.api.network.NetworkConfig;
import com.bitmovin.player.base.internal.util.ScopeProvider;
import com.bitmovin.player.core.errors.SourceWarningListener;

import g7.a0;
import g7.p0_2;
import g7.q_2;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps an HTTP source so the app callbacks can rewrite a request before it is opened and process
 * the response after it is opened.
 */
public class PreprocessingHttpDataSource implements a0 {
    private static final Logger logger = LoggerFactory.getLogger(PreprocessingHttpDataSource.class);
    private PreprocessHttpResponseLoader activeRequestStream;
    private byte[] drmInitData;
    private HttpRequest preprocessedRequest;
    private final a0.g_2 requestProperties;
    private final HttpRequestType requestType;
    private final NetworkConfig networkConfig;
    private final a0 upstream;
    private final SourceWarningListener warningSink;

    public PreprocessingHttpDataSource(HttpRequestType requestType, a0 upstream, NetworkConfig networkConfig, SourceWarningListener warningSink) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.networkConfig = networkConfig;
        this.warningSink = warningSink;
        this.requestProperties = new a0.g_2();
    }

    /**
     * When DRM init data is set the request is built as a DrmRequest carrying it as a PSSH box.
     */
    private HttpRequest buildRequest(q_2 dataSpec) {
        String url = dataSpec.a.toString();
        Map<String, String> headers = this.requestProperties.b();
        byte[] body = dataSpec.d;
        String method = HttpMethods.toMethodName(dataSpec.c);
        byte[] bArr = this.drmInitData;
        if (bArr != null) {
            return new DrmRequest(new DrmData(bArr, DrmData.Type.PsshBox), url, headers, body, method);
        }
        return new HttpRequest(url, headers, body, method);
    }

    /**
     * Replaces the URL, method and body, then clears all headers and sets only those of the
     * rewritten request.
     */
    private q_2 applyPreprocessedRequest(q_2 dataSpec, HttpRequest request) {
        Uri url = Uri.parse(request.getUrl());
        int method = HttpMethods.toMethodCode(request.getMethod());
        q_2 result = dataSpec.a().i(url).d(method).c(request.getBody()).a();
        // Clearing first means any header the callback dropped is not sent.
        o();
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                g(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }

    @Override
    @SuppressLint({"UnsafeOptInUsageError"})
    public long a(q_2 dataSpec) {
        Future<HttpRequest> future;
        if (this.networkConfig == null || this.networkConfig.getPreprocessHttpRequestCallback() == null) {
            future = null;
        } else {
            // Kept so the response callback later sees the same request object.
            this.preprocessedRequest = buildRequest(dataSpec);
            future = this.networkConfig.getPreprocessHttpRequestCallback().preprocessHttpRequest(this.requestType, this.preprocessedRequest);
        }
        if (future != null) {
            try {
                // This blocks the loading thread until the callback completes.
                this.preprocessedRequest = future.get();
                dataSpec = applyPreprocessedRequest(dataSpec, this.preprocessedRequest);
            } catch (InterruptedException | ExecutionException e) {
                String warningMessage = "Could not retrieve preprocessed HTTP request from PreprocessHttpRequestCallback: " + q();
                this.warningSink.onWarning(SourceWarningCode.General, warningMessage);
                logger.a(warningMessage);
            }
        }
        long bytesToRead = this.upstream.a(dataSpec);
        // Progressive media responses are never passed through the response callback.
        if (this.requestType != HttpRequestType.MediaProgressive && this.networkConfig != null && this.networkConfig.getPreprocessHttpResponseCallback() != null) {
            // Falls back to a fresh request when no request callback ran.
            HttpRequest request = this.preprocessedRequest == null ? buildRequest(dataSpec) : this.preprocessedRequest;
            this.activeRequestStream = new PreprocessHttpResponseLoader(request, this.networkConfig.getPreprocessHttpResponseCallback(), this.requestType, this.upstream, ScopeProvider.create(), bytesToRead);
            return this.activeRequestStream.open();
        }
        // Reset so that read() goes to upstream for this open.
        this.activeRequestStream = null;
        return bytesToRead;
    }

    @Override
    public Map<String, List<String>> c() {
        return this.upstream.c();
    }

    @Override
    public void close() {
        if (this.activeRequestStream != null) {
            this.activeRequestStream.close();
        }
        this.upstream.close();
    }

    /**
     * Kept locally as well, so buildRequest sees the headers that were set.
     */
    @Override
    public void g(String name, String value) {
        i7.a_2.e(name);
        i7.a_2.e(value);
        synchronized (this.requestProperties) {
            this.requestProperties.c(name, value);
        }
        this.upstream.g(name, value);
    }

    @Override
    public int getResponseCode() {
        return this.upstream.getResponseCode();
    }

    @Override
    public void l(p0_2 transferListener) {
        this.upstream.l(transferListener);
    }

    @Override
    public void o() {
        synchronized (this.requestProperties) {
            this.requestProperties.a();
        }
        this.upstream.o();
    }

    @Override
    public Uri q() {
        return this.upstream.q();
    }

    /**
     * After an open with response processing, reads come from the loader rather than directly from
     * upstream.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (this.activeRequestStream != null) {
            return this.activeRequestStream.read(buffer, offset, length);
        }
        return this.upstream.read(buffer, offset, length);
    }

    public void setDrmInitData(byte[] initData) {
        this.drmInitData = initData;
    }
}
