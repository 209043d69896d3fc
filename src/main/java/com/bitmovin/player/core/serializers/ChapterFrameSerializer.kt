package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.ChapterFrame
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ChapterFrameSerializer : KSerializer<ChapterFrame> {
    /**
     * The descriptor is taken from ChapterFrameData, so the output shape follows that class rather
     * than ChapterFrame.
     */
    override val descriptor: SerialDescriptor = ChapterFrameData.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing ChapterFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: ChapterFrame) {
        // Copies the frame into a serializable data class; title and subFrames come from method
        // calls, evaluated once per encode.
        val chapterFrameData = ChapterFrameData(
            elementId = value.elementId,
            startTimeMs = value.startTimeMs,
            endTimeMs = value.endTimeMs,
            startOffset = value.startOffset,
            endOffset = value.endOffset,
            value.frameData,
            title = value.title(),
            url = value.url,
            subFrames = value.subFrames(),
        )

        encoder.encodeSerializableValue(ChapterFrameData.serializer(), chapterFrameData)
    }
}
