/*
 * Carries an ad's replaceContentDuration as a data class implementing AdConfig, together with a
 * hand-written counterpart of a plugin-generated serializer. Serializer.serialize opens a
 * structure and delegates the single field to the companion's writeSelf. Serializer.deserialize
 * reads that field either sequentially or by index and records it in a bit mask. It rejects input
 * whose mask shows the field missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.advertising.AdConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal data class DefaultAdConfigSurrogate(
    override val replaceContentDuration: Double?
) : AdConfig {
    companion object {
        @Suppress("unused")
        fun serializer(): KSerializer<DefaultAdConfigSurrogate> = Serializer

        @Suppress("unused")
        fun writeSelf(self: DefaultAdConfigSurrogate, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Index 0 must match the position of replaceContentDuration in the descriptor. A null
            // value goes through the nullable path and is passed to the encoder rather than
            // skipped.
            output.encodeNullableSerializableElement(serialDesc, 0, DoubleSerializer, self.replaceContentDuration)
        }
    }

    internal object Serializer : GeneratedSerializer<DefaultAdConfigSurrogate> {
        @Suppress("unused")
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.DefaultAdConfigSurrogate",
                this,
                1
            ).apply {
                // false marks the element as not optional, which is why deserialize demands it
                // even when its value is null.
                addElement("replaceContentDuration", false)
            }

        override fun childSerializers(): Array<KSerializer<*>> {
            // Listed in element order: one nullable Double for index 0.
            return arrayOf(DoubleSerializer.nullable)
        }

        override fun serialize(encoder: Encoder, value: DefaultAdConfigSurrogate) {
            val output = encoder.beginStructure(descriptor)

            DefaultAdConfigSurrogate.writeSelf(value, output, descriptor)

            output.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): DefaultAdConfigSurrogate {
            val input = decoder.beginStructure(descriptor)

            var replaceContentDuration: Double? = null
            var bitMask0 = 0

            // Sequential formats give elements in descriptor order, so the only element is read
            // directly, with no previous value, and marked as seen.
            if (input.decodeSequentially()) {
                replaceContentDuration =
                    input.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer, null)
                bitMask0 = bitMask0 or 1
            } else {
                var done = false
                while (!done) {
                    when (val index = input.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            done = true
                        }
                        0 -> {
                            // The current value is passed as the previous one, so a repeated field
                            // is decoded against what was read before.
                            replaceContentDuration =
                                input.decodeNullableSerializableElement(
                                    descriptor,
                                    0,
                                    DoubleSerializer,
                                    replaceContentDuration
                                )
                            bitMask0 = bitMask0 or 1
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(descriptor)

            // Input without the field leaves bitMask0 at 0, which differs from 0b1, so a
            // missing-field error is raised for replaceContentDuration. An explicit null sets the
            // bit and passes.
            if (bitMask0 != 0b1) {
                throwMissingFieldException(bitMask0, 0b1, descriptor)
            }

            return DefaultAdConfigSurrogate(
                replaceContentDuration = replaceContentDuration
            )
        }
    }
}
