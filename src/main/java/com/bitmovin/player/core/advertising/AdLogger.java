package com.bitmovin.player.core.advertising;

public final class AdLogger {
    /**
     * The logger is keyed to PricingUtils, so its output appears under that class name rather than
     * this one.
     */
    private static final mo.b_2 logger = mo.c_2.i(PricingUtils.class);

    public static final mo.b_2 getLogger() {
        return logger;
    }
}
