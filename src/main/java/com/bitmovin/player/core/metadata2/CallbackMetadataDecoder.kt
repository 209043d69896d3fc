/*
 * Wraps a MetadataDecoder so that each decoded result is also passed to an optional callback with
 * its buffer time in seconds. The decoded Metadata is returned unchanged to the caller.
 */
package com.bitmovin.player.core.metadata2

import com.bitmovin.player.core.media2.microsToSeconds
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataInputBuffer

internal class CallbackMetadataDecoder(
    private val metadataDecoder: MetadataDecoder,
    private var callback: ((Metadata, Double) -> Unit)?,
) : MetadataDecoder {

    override fun decode(inputBuffer: MetadataInputBuffer): Metadata? {
        val decodedMetadata = metadataDecoder.decode(inputBuffer)

        // When the wrapped decoder returns null, the callback is skipped and null is returned.
        decodedMetadata?.let {
            // Remove the fixed offset of 10^12 microseconds from the buffer time before converting to seconds
            callback?.invoke(it, microsToSeconds(inputBuffer.timeUs - 1_000_000_000_000L))
        }

        return decodedMetadata
    }
}
