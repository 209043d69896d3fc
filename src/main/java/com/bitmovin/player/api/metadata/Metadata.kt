package com.bitmovin.player.api.metadata

/**
 * Timed metadata found in the content: its entries (ID3 frames, event messages, ...) and the
 * playback time in seconds they belong to.
 */
class Metadata(private val entries: List<Entry?>, val startTime: Double) {
    /** One metadata entry; [type] is the metadata format it came in. */
    interface Entry {
        val type: String
    }

    fun length(): Int = entries.size

    fun get(index: Int): Entry? = entries[index]
}
