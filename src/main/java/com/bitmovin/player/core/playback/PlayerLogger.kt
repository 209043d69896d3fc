/*
 * Provides one shared SLF4J logger, named after PlaylistSourceLoader, for error logging.
 */
package com.bitmovin.player.core.playback

import org.slf4j.LoggerFactory

object PlayerLogger {
    val logger = LoggerFactory.getLogger(PlaylistSourceLoader::class.java)
}
