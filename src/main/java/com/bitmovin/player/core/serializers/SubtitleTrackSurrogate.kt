package com.bitmovin.player.core.serializers

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("com.bitmovin.player.json.serializers.SubtitleTrackSurrogate")
internal data class SubtitleTrackSurrogate(
    val lang: String?,
    val mimeType: String?,
    val isForced: Boolean,
    val url: String?,
    val label: String?,
    val id: String,
    @kotlinx.serialization.SerialName("default")
    val isDefault: Boolean,
    val roles: List<@kotlinx.serialization.Contextual com.bitmovin.player.api.media.MediaTrackRole>,
) {
    companion object
}
