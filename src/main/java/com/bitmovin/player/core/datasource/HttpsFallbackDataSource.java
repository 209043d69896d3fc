package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.errors.SourceWarningListener;

import g7.a0;
import g7.q_2;

import java.io.IOException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles scheme-relative URIs starting with "//": it tries https first and retries over http when
 * the open fails.
 */
class HttpsFallbackDataSource extends RedirectingHttpDataSource {
    private static final Logger logger = LoggerFactory.getLogger(HttpsFallbackDataSource.class);
    private final SourceWarningListener warningSink;

    public HttpsFallbackDataSource(String userAgent, int connectTimeoutMs, int readTimeoutMs, boolean allowCrossProtocolRedirects, a0.g_2 defaultRequestProperties, SourceWarningListener warningSink) {
        super(userAgent, connectTimeoutMs, readTimeoutMs, allowCrossProtocolRedirects, defaultRequestProperties);
        this.warningSink = warningSink;
    }

    @Override
    public long a(q_2 dataSpec) {
        if (dataSpec.a.toString().startsWith("//")) {
            q_2 newSpec = dataSpec.a().i(Uri.parse("https:" + dataSpec.a)).a();
            try {
                // the open call throws IOException without declaring it; this lets the catch below compile
                if (false) {
                    throw (IOException) null;
                }
                return super.a(newSpec);
            } catch (IOException e) {
                logger.debug("open: can not open source over https, falling back to http.");
                // The warning is sent before the http retry, so it is reported even if that retry
                // fails too.
                this.warningSink.onWarning(SourceWarningCode.General, "Network-path reference URI could not be reached over https, falling back to http.");
                return super.a(dataSpec.a().i(Uri.parse("http:" + dataSpec.a)).a());
            }
        }
        return super.a(dataSpec);
    }
}
