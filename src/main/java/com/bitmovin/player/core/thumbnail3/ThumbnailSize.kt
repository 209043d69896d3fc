package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.core.media2.Resolution

/**
 * A sprite sheet's grid: the size of one tile and how many columns and rows of tiles it holds.
 */
internal data class ThumbnailSize(val individualSize: Resolution, val columns: Int, val rows: Int)
