/*
 * Wraps a MetadataDecoderFactory so that each decoder it creates is a CallbackMetadataDecoder
 * sharing one callback. Format support is answered by the wrapped factory unchanged. Decoded
 * metadata therefore reaches the callback along with its time in seconds.
 */
package com.bitmovin.player.core.metadata2

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataDecoder
import com.google.android.exoplayer2.metadata.MetadataDecoderFactory

internal class MetadataSampleConsumer(
    private val metadataDecoderFactory: MetadataDecoderFactory,
    private val callback: ((Metadata, Double) -> Unit)?,
) : MetadataDecoderFactory {

    override fun supportsFormat(format: Format): Boolean = metadataDecoderFactory.supportsFormat(format)

    override fun createDecoder(format: Format): MetadataDecoder {
        val metadataDecoder = metadataDecoderFactory.createDecoder(format)

        return CallbackMetadataDecoder(metadataDecoder, callback)
    }
}
