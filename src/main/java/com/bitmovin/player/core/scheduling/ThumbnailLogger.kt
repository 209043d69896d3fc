/*
 * Logger shared by this package, named after WebVttThumbnailTrackParser.
 */
package com.bitmovin.player.core.scheduling

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal val logger: Logger = LoggerFactory.getLogger(WebVttThumbnailTrackParser::class.java)
