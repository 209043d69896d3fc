package com.bitmovin.player.core.metadata

import com.google.android.exoplayer2.metadata.Metadata

/**
 * Receives metadata decoded by the engine's metadata renderer, with its media time in seconds and
 * the index of the window it belongs to (null when no window matches).
 */
internal interface MetadataListener {
    fun onMetadataParsed(metadata: Metadata, time: Double, windowIndex: Int?)
}
