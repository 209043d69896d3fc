/*
 * Holds one SLF4J Logger, created once at class load and named after CastPlayer.
 */
package com.bitmovin.player.core.cast;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CastLogHolder {
    private static final Logger logger;

    static {
        logger = LoggerFactory.getLogger(CastPlayer.class);
    }

    public static final Logger getLogger() {
        return logger;
    }
}
