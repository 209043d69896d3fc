package com.bitmovin.player.api.drm

/**
 * One ClearKey key, with the id of the key it stands for (null: the id the content asks for).
 */
data class ClearKeyConfigEntry(
    val key: String,
    val kid: String?,
)
