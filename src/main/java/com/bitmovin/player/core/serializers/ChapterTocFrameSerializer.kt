package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes a chapter table-of-contents frame through a surrogate; decoding is not supported.
 */
internal object ChapterTocFrameSerializer : KSerializer<ChapterTocFrame> {
    override val descriptor: SerialDescriptor = ChapterTocFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterTocFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ChapterTocFrame) {
        encoder.encodeSerializableValue(
            ChapterTocFrameSurrogate.serializer(),
            ChapterTocFrameSurrogate(
                elementId = value.elementId,
                isOrdered = value.isOrdered,
                isHidden = value.isHidden,
                childElementIds = value.childIds,
                subframes = Array(value.frameCount) { index -> value.getFrame(index)!! },
                frameCount = value.frameCount,
                id = value.id,
                title = value.title,
            ),
        )
    }
}
