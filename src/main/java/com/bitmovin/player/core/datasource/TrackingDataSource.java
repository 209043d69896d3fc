package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.bitmovin.player.api.network.HttpRequestType;

import g7.a0;
import g7.p0_2;
import g7.q_2;

import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wraps another data source and records one request's timing, final URL, response code and byte
 * count, reporting them to the listener when the source is closed.
 */
public class TrackingDataSource implements a0 {
    private static final Logger LOG = LoggerFactory.getLogger(TrackingDataSource.class);

    public interface Listener {
        void onTransferEnded(TrackingDataSource source, HttpRequestInfo stats);
    }

    private final HttpRequestType requestType;
    private HttpRequestInfo stats;

    private final a0 upstream;

    private Listener listener;

    public TrackingDataSource(HttpRequestType requestType, a0 upstream, Listener listener) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.listener = listener;
    }

    @Override
    public void l(p0_2 transferListener) {
        upstream.l(transferListener);
    }

    @Override
    public long a(q_2 dataSpec) {
        try {
            // A fresh stats object is made per open, so a reused instance reports each transfer on
            // its own. The start time is taken before the upstream open.
            stats = new HttpRequestInfo(requestType, dataSpec.a.toString(), System.currentTimeMillis());
            try {
                // The upstream source may throw this checked exception without declaring it
                if (false) {
                    throw (a0.f_2) null;
                }
                long result = upstream.a(dataSpec);

                // The response URL is read after opening, so it reflects the URL the upstream
                // reports.
                stats.setResponseUrl(upstream.q().toString());

                // Negative response codes are stored as 0.
                int responseCode = Math.max(0, upstream.getResponseCode());
                stats.setResponseCode(responseCode);

                return result;
            } catch (a0.f_2 exception) {
                // A failed open marks the request inactive and keeps the code carried by the
                // exception before rethrowing.
                stats.setActive(false);
                stats.setResponseCode(exception.d);
                throw exception;
            } catch (Exception exception) {
                stats.setActive(false);
                throw exception;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        try {
            int result = upstream.read(buffer, offset, length);
            // End of input returns a negative value, which must not lower the byte count.
            stats.addBytesTransferred(Math.max(result, 0));
            return result;
        } catch (Exception exception) {
            stats.setActive(false);
            throw exception;
        }
    }

    @Override
    public Uri q() {
        return upstream.q();
    }

    @Override
    public Map<String, List<String>> c() {
        return upstream.c();
    }

    @Override
    public int getResponseCode() {
        return upstream.getResponseCode();
    }

    @Override
    public void o() {
        upstream.o();
    }

    /**
     * Stats are always finished and reported, even when upstream close throws. This assumes an
     * open was attempted, because stats is still null before the first open.
     */
    @Override
    public void close() {
        try {
            upstream.close();
        } catch (Exception exception) {
            stats.setActive(false);
            throw exception;
        } finally {
            // The listener is optional; a null listener only skips the report.
            stats.setEndTimeMs(System.currentTimeMillis());
            if (listener != null) {
                listener.onTransferEnded(this, stats);
            }
        }
    }

    @Override
    public void g(String s, String s1) {
        upstream.g(s, s1);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
