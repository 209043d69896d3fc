package com.bitmovin.player.api

import kotlinx.serialization.Serializable

/**
 * Defaults for every source of a player: the audio and text track roles to prefer where a source
 * names none, and whether the track selector may make more than one adaptive selection.
 */
@Serializable
data class PlayerSourceOptions @JvmOverloads constructor(
    val defaultAudioRoles: List<String> = emptyList(),
    val defaultTextRoles: List<String> = emptyList(),
    val isAdaptiveSelection: Boolean = false,
)
