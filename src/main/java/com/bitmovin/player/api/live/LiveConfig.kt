package com.bitmovin.player.api.live

/**
 * Live stream settings; [synchronization] lists the time servers the player syncs its clock with.
 */
data class LiveConfig @JvmOverloads constructor(
    val synchronization: List<SynchronizationConfigEntry> = emptyList(),
)

/** A time server ([source], a host name) and how to ask it for the time. */
data class SynchronizationConfigEntry(
    val source: String,
    val method: LiveSynchronizationMethod,
)

@kotlinx.serialization.Serializable
enum class LiveSynchronizationMethod {
    Ntp,
}
