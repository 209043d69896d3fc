/*
 * Wraps one DefaultBandwidthMeter, forwarding bandwidth queries, listener registration and every
 * transfer callback to it, while two setters reach into the meter by reflection to swap its sample
 * window or overwrite its current estimate. getTransferListener returns the wrapper itself, so
 * transfers reported to the player flow through the forwarding callbacks into the same meter whose
 * fields the setters change.
 */
package com.bitmovin.player.core.datasource;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.SlidingPercentile;
import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Bandwidth meter whose sliding window weight and initial bitrate estimate can be set from outside.
 */
public class HttpBandwidthState implements BandwidthMeter, TransferListener {
    // 2.19.1 makes DefaultBandwidthMeter final, so this holds one and forwards to it.
    private final DefaultBandwidthMeter meter;

    public HttpBandwidthState() {
        meter = new DefaultBandwidthMeter.Builder(null).build();
    }

    public synchronized void setSlidingWindowMaxWeight(int maxWeight) {
        // A fresh SlidingPercentile replaces the old one, so every sample gathered so far is
        // dropped and the estimate rebuilds from new transfers under the given maximum weight.
        setMeterField("slidingPercentile", new SlidingPercentile(maxWeight));
    }

    public synchronized void setInitialBitrateEstimate(long bitrateEstimate) {
        // The value boxes to a Long, which Field.set unwraps for the meter's primitive field; the
        // new estimate is reported until the next transfer sample changes it.
        setMeterField("bitrateEstimate", bitrateEstimate);
    }

    // The meter's sample window and estimate are private in 2.19.1 and set once by its builder.
    private void setMeterField(String name, Object value) {
        try {
            // getDeclaredField matches only fields declared on DefaultBandwidthMeter itself, by
            // exact name, so a missing name ends in the IllegalStateException below.
            java.lang.reflect.Field field = DefaultBandwidthMeter.class.getDeclaredField(name);
            field.setAccessible(true);
            // Holding the meter's monitor keeps this write from interleaving with other code that
            // synchronizes on the same meter.
            synchronized (meter) {
                field.set(meter, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public long getBitrateEstimate() {
        return meter.getBitrateEstimate();
    }

    @Override
    public TransferListener getTransferListener() {
        return this;
    }

    @Override
    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
        meter.addEventListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
        meter.removeEventListener(eventListener);
    }

    @Override
    public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferInitializing(source, dataSpec, isNetwork);
    }

    @Override
    public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferStart(source, dataSpec, isNetwork);
    }

    @Override
    public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        meter.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
    }

    @Override
    public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        meter.onTransferEnd(source, dataSpec, isNetwork);
    }
}
