package com.bitmovin.player.core.datasource;

import g7.t_2;

/**
 * Bandwidth meter that lets transferred bytes and the expected total be fed in from outside.
 */
public class HttpBandwidthState extends t_2 {
    public HttpBandwidthState() {
        super(new t_2.b_2(null));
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
