/*
 * Serializes an ID3 CommentFrame by copying its language, description, text, id and type into a
 * CommentFrameSurrogate and handing that to the surrogate's serializer. The descriptor exposed
 * here is that same serializer's, so the declared schema matches what is written. Reading is not
 * supported: deserialize always throws NotImplementedError.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.metadata.id3.CommentFrame
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CommentFrameSerializer : KSerializer<CommentFrame> {
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor: SerialDescriptor = CommentFrameSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing CommentFrame not implemented")
    }

    override fun serialize(encoder: Encoder, value: CommentFrame) {
        val surrogate = CommentFrameSurrogate(
            language = value.language,
            description = value.description,
            text = value.text,
            id = value.id,
            type = value.type,
        )
        encoder.encodeSerializableValue(CommentFrameSurrogate.serializer(), surrogate)
    }
}
