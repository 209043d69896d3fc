package com.bitmovin.player.core.serializers

/**
 * The schedule is written through ScheduleSerializer rather than its default serializer.
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.bitmovin.player.json.serializers.AdvertisingConfigSurrogate")
internal data class AdvertisingConfigSurrogate(
    @kotlinx.serialization.Serializable(with = ScheduleSurrogateSerializer::class)
    val schedule: ScheduleSurrogate,
    val imaUiElements: List<com.bitmovin.player.api.advertising.ima.ImaUiElement>?,
) {
    companion object
}
