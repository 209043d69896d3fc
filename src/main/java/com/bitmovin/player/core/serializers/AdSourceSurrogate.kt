package com.bitmovin.player.core.serializers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One ad tag of a multi-source ad item, as written. */
@Serializable
@SerialName("com.bitmovin.player.json.serializers.AdSourceSurrogate")
internal data class AdSourceSurrogate(val tag: String)
