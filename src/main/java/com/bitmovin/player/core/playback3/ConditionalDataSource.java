package com.bitmovin.player.core.playback3;

import datasource.BaseDataSource;

import function.Supplier;

import decoder.DecodeResult;
import decoder.DecodeException;

public class ConditionalDataSource extends BaseDataSource {
    private final Supplier<Boolean> enabled;

    public ConditionalDataSource(Supplier<Boolean> enabled) {
        this.enabled = enabled;
    }

    /**
     * Adds nothing to the base decode; every call is passed straight through.
     */
    @Override
    public DecodeResult decode(byte[] data, int length, boolean reset) throws DecodeException {
        return super.decode(data, length, reset);
    }

    @Override
    protected boolean isEnabled() {
        // Re-evaluated on every call, so the result can change between calls without rebuilding
        // the source.
        return this.enabled.invoke().booleanValue();
    }
}
