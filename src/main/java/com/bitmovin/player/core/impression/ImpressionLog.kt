/*
 * Holds the shared impression logger and builds the tag: the prefix, plus ":integration" when an
 * integration is set.
 */
package com.bitmovin.player.core.impression

import com.bitmovin.player.core.playback.ConfigService
import org.slf4j.LoggerFactory

internal val logger = LoggerFactory.getLogger(ImpressionService::class.java)

internal fun buildTag(configService: ConfigService) = configService.tagPrefix +
    (configService.integration?.let { ":$it" } ?: "")
