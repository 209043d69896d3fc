/*
 * Converts ViewingDirection to and from a ViewingDirectionSurrogate holding pitch, roll and yaw.
 * The descriptor comes from the surrogate, so the schema matches the output. Named arguments in
 * both directions keep the three values matched regardless of parameter order.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.orientation.ViewingDirection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ViewingDirectionSerializer : KSerializer<ViewingDirection> {
    override val descriptor: SerialDescriptor = ViewingDirectionSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): ViewingDirection {
        val surrogate = decoder.decodeSerializableValue(ViewingDirectionSurrogate.serializer())
        return ViewingDirection(pitch = surrogate.pitch, roll = surrogate.roll, yaw = surrogate.yaw)
    }

    override fun serialize(encoder: Encoder, value: ViewingDirection) {
        val surrogate = value.run {
            ViewingDirectionSurrogate(pitch = pitch, roll = roll, yaw = yaw)
        }
        return encoder.encodeSerializableValue(ViewingDirectionSurrogate.serializer(), surrogate)
    }
}
