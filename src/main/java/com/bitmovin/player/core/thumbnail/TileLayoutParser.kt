package com.bitmovin.player.core.thumbnail

/**
 * Splits a tile layout such as "5x4" (columns x rows) into its parts.
 */
internal object TileLayoutParser {
    fun split(layout: String): List<String> = layout.split("x")
}
