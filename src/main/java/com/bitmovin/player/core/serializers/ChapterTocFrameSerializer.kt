/*
 * Encodes a ChapterTocFrame by copying its fields into a ChapterTocFrameSurrogate and writing that
 * surrogate with its generated serializer, whose descriptor this object also reports.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChapterTocFrameSerializer : KSerializer<ChapterTocFrame> {
    override val descriptor: SerialDescriptor = ChapterTocFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterTocFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ChapterTocFrame) {
        // subFrameCount is derived from the list rather than read from the frame, so a frame with
        // two sub-frames is written with subFrameCount 2 next to those two entries.
        encoder.encodeSerializableValue(
            ChapterTocFrameSurrogate.serializer(),
            ChapterTocFrameSurrogate(
                elementId = value.elementId,
                isRoot = value.isRoot,
                isOrdered = value.isOrdered,
                children = value.children,
                subFrames = value.subFrames,
                subFrameCount = value.subFrames.size,
                id = value.id,
                type = value.type,
            ),
        )
    }
}
