package com.bitmovin.player.api.casting

import com.bitmovin.player.api.source.SourceConfig

/**
 * How the Google Cast media info of a source is filled: [metadataOptions] are further metadata
 * entries (Cast metadata key to value) put next to the source's title and description.
 */
data class GoogleCastMediaInfoConfig(
    val metadataOptions: Map<String, String> = emptyMap(),
)

/**
 * Called for each source sent to a cast receiver; returns the media info config to use for it, or
 * null for the default one.
 */
fun interface ConfigureMediaInfoCallback {
    fun configure(sourceConfig: SourceConfig): GoogleCastMediaInfoConfig?
}
