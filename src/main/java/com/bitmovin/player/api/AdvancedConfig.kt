package com.bitmovin.player.api

/** Settings few players need; [seamlessConfig] opts in to seamless audio switching. */
data class AdvancedConfig @JvmOverloads constructor(
    val seamlessConfig: SeamlessConfig? = null,
)

/** Opt-in to seamless audio switching; the player then uses its own buffer settings. */
class SeamlessConfig
