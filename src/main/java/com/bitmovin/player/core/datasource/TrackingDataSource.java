/*
 * Wraps another HttpDataSource and passes every call through to it, while keeping one
 * HttpRequestInfo per open and close cycle and handing it to an optional listener on close. open
 * creates the record with the request type, requested URI and start time, then adds the reported
 * URI and response code. read adds byte counts, and close stamps the end time. A failure in open,
 * read or close marks the record inactive before the exception goes on to the caller.
 */
package com.bitmovin.player.core.datasource;

import android.net.Uri;

import com.bitmovin.player.api.network.HttpRequestType;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrackingDataSource implements HttpDataSource {
    private static final Logger LOG = LoggerFactory.getLogger(TrackingDataSource.class);

    public interface Listener {
        void onTransferEnded(TrackingDataSource source, HttpRequestInfo stats);
    }

    private final HttpRequestType requestType;
    /**
     * Replaced on each open and handed to the listener on close, so read and close assume that
     * open has already run at least once.
     */
    private HttpRequestInfo stats;

    private final HttpDataSource upstream;

    /**
     * May be null; close checks it before notifying.
     */
    private Listener listener;

    public TrackingDataSource(HttpRequestType requestType, HttpDataSource upstream, Listener listener) {
        this.requestType = requestType;
        this.upstream = upstream;
        this.listener = listener;
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) {
        try {
            // Created before the upstream call, so a failed open still leaves a record with its
            // start time and requested URI for close to report.
            stats = new HttpRequestInfo(requestType, dataSpec.uri.toString(), System.currentTimeMillis());
            try {
                // The upstream source may throw this checked exception without declaring it
                if (false) {
                    throw (HttpDataSource.InvalidResponseCodeException) null;
                }
                long result = upstream.open(dataSpec);

                stats.setResponseUrl(upstream.getUri().toString());

                // A negative code from upstream is stored as 0; for example, -1 becomes 0.
                int responseCode = Math.max(0, upstream.getResponseCode());
                stats.setResponseCode(responseCode);

                return result;
            } catch (HttpDataSource.InvalidResponseCodeException exception) {
                stats.setActive(false);
                stats.setResponseCode(exception.responseCode);
                throw exception;
            } catch (Exception exception) {
                stats.setActive(false);
                throw exception;
            }
        } catch (Throwable undeclared) {
            // The compiler sees this as unchecked, so open can pass checked exceptions on
            // unchanged without declaring them; the throw keyword only satisfies flow analysis.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        try {
            int result = upstream.read(buffer, offset, length);
            // A negative result, such as end of input, counts as zero bytes.
            stats.addBytesTransferred(Math.max(result, 0));
            return result;
        } catch (Exception exception) {
            stats.setActive(false);
            throw exception;
        }
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return upstream.getResponseHeaders();
    }

    @Override
    public int getResponseCode() {
        return upstream.getResponseCode();
    }

    @Override
    public void clearAllRequestProperties() {
        upstream.clearAllRequestProperties();
    }

    @Override
    public void clearRequestProperty(String name) {
        upstream.clearRequestProperty(name);
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        try {
            upstream.close();
        } catch (Exception exception) {
            stats.setActive(false);
            throw exception;
        } finally {
            // Runs in finally, so the end time is set and the listener is notified whether or not
            // the upstream close succeeded.
            stats.setEndTimeMs(System.currentTimeMillis());
            if (listener != null) {
                listener.onTransferEnded(this, stats);
            }
        }
    }

    @Override
    public void setRequestProperty(String name, String value) {
        upstream.setRequestProperty(name, value);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked at runtime, so the original throwable propagates with
        // its own type.
        throw (T) thrown;
    }
}
