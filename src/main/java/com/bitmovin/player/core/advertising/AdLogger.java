/*
 * Holds one SLF4J logger, created when the class is initialized and returned by getLogger.
 */
package com.bitmovin.player.core.advertising;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AdLogger {
    private static final Logger logger = LoggerFactory.getLogger(PricingUtils.class);

    public static final Logger getLogger() {
        return logger;
    }
}
