package com.bitmovin.player.core.daterange

/**
 * Turns a source's HLS date ranges into metadata events until released.
 */
internal interface DateRangeMetadataTranslator {
    fun release()
}
