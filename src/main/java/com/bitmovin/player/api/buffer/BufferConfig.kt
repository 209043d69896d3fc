package com.bitmovin.player.api.buffer

/**
 * Buffer settings; thresholds in seconds of buffered media needed to start and to restart
 * playback.
 */
data class BufferConfig @JvmOverloads constructor(
    val audioAndVideo: BufferMediaTypeConfig = BufferMediaTypeConfig(),
    val startupThreshold: Double = 2.5,
    val restartThreshold: Double = 5.0,
    /** Whether loaders may re-evaluate (discard) buffered media; the composite loader reads it. */
    val isBufferReevaluationEnabled: Boolean = true,
)

/** [forwardDuration]: seconds of media to buffer ahead of the playhead. */
data class BufferMediaTypeConfig @JvmOverloads constructor(
    val forwardDuration: Double = 50.0,
)
