package com.bitmovin.player.core.datasource;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

/**
 * Bandwidth meter that lets transferred bytes and the expected total be fed in from outside.
 */
public class HttpBandwidthState extends DefaultBandwidthMeter {
    public HttpBandwidthState() {
        super(new DefaultBandwidthMeter.Builder(null));
    }

    /**
     * Synchronized so concurrent loaders do not interleave updates to the meter state.
     */
    public synchronized void recordBytes(int bytesTransferred) {
        this.c.j(bytesTransferred);
    }

    public synchronized void setBytesTotal(long bytesTotal) {
        this.l = bytesTotal;
    }
}
