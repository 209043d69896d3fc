/*
 * Sends the player's debug, warning and error messages to one SLF4J logger named BitmovinPlayer.
 */
package com.bitmovin.player.base.internal.logging

import org.slf4j.LoggerFactory

/**
 * The player's own debug log.
 */
object InternalLogger {
    private val logger = LoggerFactory.getLogger("BitmovinPlayer")

    fun debug(message: String) {
        logger.debug(message)
    }

    fun warning(message: String) {
        logger.warn(message)
    }

    /**
     * The throwable may be null and is passed on unchanged.
     */
    fun error(message: String, throwable: Throwable?) {
        logger.error(message, throwable)
    }
}
