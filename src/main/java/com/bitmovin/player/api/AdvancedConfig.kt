package com.bitmovin.player.api

import kotlinx.serialization.Serializable

/** Settings few players need; [seamlessConfig] opts in to seamless audio switching. */
@Serializable
data class AdvancedConfig @JvmOverloads constructor(
    val seamlessConfig: SeamlessConfig? = null,
)

/** Opt-in to seamless audio switching; the player then uses its own buffer settings. */
@Serializable
class SeamlessConfig
