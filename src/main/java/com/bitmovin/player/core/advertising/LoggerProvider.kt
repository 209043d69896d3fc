/*
 * Hands out one lazily created SLF4J logger, named after ImaAdPlayer, shared by all callers.
 */
package com.bitmovin.player.core.advertising

import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val adPlayerLogger by lazy { LoggerFactory.getLogger(ImaAdPlayer::class.java) }

internal object LoggerProvider {
    fun getLogger(): Logger {
        return adPlayerLogger
    }
}
