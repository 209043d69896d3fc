/*
 * Creates HttpsFallbackDataSource instances that share one set of connection settings and one
 * warning listener, adding the given transfer listener to each new source when one was supplied.
 * The default request properties come from the base factory, so properties set on the factory
 * reach every source it creates.
 */
package com.bitmovin.player.core.datasource;

import com.bitmovin.player.core.errors.SourceWarningListener;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public class HttpsFallbackDataSourceFactory extends HttpDataSource.BaseFactory {
    private final boolean allowCrossProtocolRedirects;
    private final int connectTimeoutMs;
    private final boolean keepPostFor302Redirects;
    private final TransferListener transferListener;
    private final String userAgent;
    private final SourceWarningListener warningSink;
    private final int readTimeoutMs;

    public HttpsFallbackDataSourceFactory(String userAgent, TransferListener transferListener, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, boolean keepPostFor302Redirects, SourceWarningListener warningSink) {
        this.userAgent = userAgent;
        this.transferListener = transferListener;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.allowCrossProtocolRedirects = allowCrossProtocolRedirects;
        this.keepPostFor302Redirects = keepPostFor302Redirects;
        this.warningSink = warningSink;
    }

    public HttpsFallbackDataSourceFactory(String userAgent, TransferListener transferListener, SourceWarningListener warningSink) {
        // Defaults: 8000 ms connect and read timeouts, cross-protocol redirects off, and the
        // keepPostFor302Redirects flag off.
        this(userAgent, transferListener, 8000, 8000, false, false, warningSink);
    }

    @Override
    protected HttpsFallbackDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        HttpsFallbackDataSource dataSource = new HttpsFallbackDataSource(this.userAgent, this.connectTimeoutMs, this.readTimeoutMs, this.allowCrossProtocolRedirects, defaultRequestProperties, this.warningSink);
        TransferListener listener = this.transferListener;
        // A null listener is skipped, so sources from a factory built without one get no listener
        // added here.
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        dataSource.setRedirectEnabled(this.keepPostFor302Redirects);
        return dataSource;
    }
}
