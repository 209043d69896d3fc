/*
 * Holds an SLF4J logger named ImaAdBuilder, created only on first access.
 */
package com.bitmovin.player.core.advertising

import org.slf4j.LoggerFactory

internal object ImaLogHolder {
    private val logger by lazy { LoggerFactory.getLogger("ImaAdBuilder") }
}
