/*
 * Serializes an ID3 chapter frame in one direction only: serialize copies the frame's fields into
 * a ChapterFrameSurrogate and passes it to the surrogate's generated serializer, so the encoded
 * shape is the surrogate's.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChapterFrameSerializer : KSerializer<ChapterFrame> {
    /**
     * The descriptor is taken from ChapterFrameSurrogate, so the output shape follows that class rather
     * than ChapterFrame.
     */
    override val descriptor: SerialDescriptor = ChapterFrameSurrogate.serializer().descriptor

    /**
     * Decoding is not supported, and any attempt throws NotImplementedError, so this serializer
     * can only be used for output.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterFrame not implemented")
    }

    /**
     * subFrameCount is taken from the size of the same sub-frame list that is written beside it,
     * so three sub-frames give a count of 3.
     */
    override fun serialize(encoder: Encoder, value: ChapterFrame) {
        // Copies the frame into a serializable data class.
        val chapterFrameData = ChapterFrameSurrogate(
            chapterId = value.chapterId,
            startTimeMs = value.startTimeMs,
            endTimeMs = value.endTimeMs,
            startOffset = value.startOffset,
            endOffset = value.endOffset,
            subFrames = value.subFrames,
            subFrameCount = value.subFrames.size,
            id = value.id,
            type = value.type,
        )

        // Delegating to the surrogate's serializer keeps the written fields consistent with the
        // descriptor declared above.
        encoder.encodeSerializableValue(ChapterFrameSurrogate.serializer(), chapterFrameData)
    }
}
