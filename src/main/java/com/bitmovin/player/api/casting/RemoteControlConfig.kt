package com.bitmovin.player.api.casting

/**
 * Settings for the cast receiver: a stylesheet URL for its UI and further name-value settings
 * passed on to it as they are.
 */
data class RemoteControlConfig(
    val receiverStylesheetUrl: String? = null,
    val customReceiverConfig: Map<String, String> = emptyMap(),
    /** Gives the media info config of each source sent to the receiver; null for the default. */
    val configureMediaInfoCallback: ConfigureMediaInfoCallback? = null,
)
