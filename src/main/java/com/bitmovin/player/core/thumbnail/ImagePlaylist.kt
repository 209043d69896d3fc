package com.bitmovin.player.core.thumbnail

import com.bitmovin.player.core.media2.Resolution

/**
 * A variant of an HLS image stream: its playlist uri and the resolution of its tiles.
 */
data class ImagePlaylist(val uri: String, val resolution: Resolution)
