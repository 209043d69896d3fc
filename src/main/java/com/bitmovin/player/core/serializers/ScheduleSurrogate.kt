/*
 * Wraps a list of ad items, empty by default, and hands its serialization to
 * ScheduleSurrogateSerializer.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdItem
import kotlinx.serialization.Serializable

@Serializable(with = ScheduleSurrogateSerializer::class)
internal data class ScheduleSurrogate(
    val schedule: List<AdItem> = emptyList(),
) {
    companion object
}
