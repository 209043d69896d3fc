package com.bitmovin.player.core.scheduling

import mo.b_2
import mo.c_2

/**
 * Shared by every file in this package, but logs under the track parser's class name.
 */
internal val logger: b_2 = c_2.i(WebVttThumbnailTrackParser::class.java)
