package com.bitmovin.player.core.playback

import mo.LoggerFactory

/**
 * Shared logger for this package, named after PlaylistSourceLoader.
 */
object PlayerLogger {
    val logger = LoggerFactory.getLogger(PlaylistSourceLoader::class.java)
}
