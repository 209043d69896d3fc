package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Maps ViewingDirection through a surrogate, so the wire format is the surrogate's yaw, pitch and
 * roll.
 */
internal object ViewingDirectionSerializer : KSerializer<ViewingDirection> {
    override val descriptor: SerialDescriptor = ViewingDirectionSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ViewingDirection {
        val surrogate = decoder.decodeSerializableValue(ViewingDirectionSurrogate.serializer())
        // The arguments are passed by position, so the surrogate's field order must match the
        // constructor's yaw, pitch, roll.
        return ViewingDirection(surrogate.yaw, surrogate.pitch, surrogate.roll)
    }

    override fun serialize(encoder: Encoder, value: ViewingDirection) {
        val surrogate = value.run {
            ViewingDirectionSurrogate(yaw, pitch, roll)
        }
        return encoder.encodeSerializableValue(ViewingDirectionSurrogate.serializer(), surrogate)
    }
}
