package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdTag
import com.bitmovin.player.api.advertising.ima.ImaAdBreakConfig
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate for [ImaAdBreakConfig].
 */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.DefaultImaAdBreakConfigSurrogate")
internal data class DefaultImaAdBreakConfigSurrogate(
    val replaceContentDuration: Double?,
    val id: String,
    val fallbackTags: Array<@Contextual AdTag>,
    val position: String,
    val startTime: Double?,
    @Contextual val tag: AdTag,
)
