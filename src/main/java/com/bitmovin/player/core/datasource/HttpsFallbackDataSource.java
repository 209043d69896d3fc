/*
 * Opens network-path reference URIs, those starting with "//", over https first and retries them
 * once over http when that open throws, reporting a General source warning before the retry; every
 * other URI goes straight to the redirecting parent.
 */
package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.errors.SourceWarningListener;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.IOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class HttpsFallbackDataSource extends RedirectingHttpDataSource {
    private static final Logger logger = LoggerFactory.getLogger(HttpsFallbackDataSource.class);
    private final SourceWarningListener warningSink;

    public HttpsFallbackDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, HttpDataSource.RequestProperties defaultRequestProperties, SourceWarningListener warningSink) {
        super(userAgent, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects, defaultRequestProperties);
        this.warningSink = warningSink;
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        if (dataSpec.uri.toString().startsWith("//")) {
            DataSpec newSpec = dataSpec.buildUpon().setUri(Uri.parse("https:" + dataSpec.uri)).build();
            try {
                // the open call throws IOException without declaring it; this lets the catch below compile
                if (false) {
                    throw (IOException) null;
                }
                return super.open(newSpec);
            } catch (IOException e) {
                logger.debug("open: can not open source over https, falling back to http.");
                this.warningSink.onWarning(SourceWarningCode.General, "Network-path reference URI could not be reached over https, falling back to http.");
                return super.open(dataSpec.buildUpon().setUri(Uri.parse("http:" + dataSpec.uri)).build());
            }
        }
        return super.open(dataSpec);
    }
}
