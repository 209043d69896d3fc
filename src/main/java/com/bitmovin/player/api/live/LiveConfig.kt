package com.bitmovin.player.api.live

/**
 * Live stream settings; [synchronization] lists the time servers the player syncs its clock with;
 * offsets in seconds, negative values counted back from the live edge.
 */
data class LiveConfig @JvmOverloads constructor(
    val lowLatencyConfig: LowLatencyConfig? = null,
    val synchronization: List<SynchronizationConfigEntry> = emptyList(),
    val liveEdgeOffset: Double = -1.0,
    val minTimeShiftBufferDepth: Double = -40.0,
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
