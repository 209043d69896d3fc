/*
 * Converts VrViewingWindowConfig to and from a structure of four optional doubles. Each has a
 * default: maxPitch 90.0, maxYaw 360.0, minPitch -90.0 and minYaw 0.0. Deserialize starts from
 * these defaults and serialize compares against them, so the numbers must match in both places.
 * Input may leave out any element, and output leaves out an element equal to its default unless
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.vr.VrViewingWindowConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object VrViewingWindowConfigSerializer : KSerializer<VrViewingWindowConfig> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.bitmovin.player.api.vr.VrViewingWindowConfig", null, 4).apply {
            // The true flag marks the element optional, so no missing-field check is made when it
            // is absent.
            addElement("maxPitch", true)
            addElement("maxYaw", true)
            addElement("minPitch", true)
            addElement("minYaw", true)
        }

    override fun deserialize(decoder: Decoder): VrViewingWindowConfig {
        val structure = decoder.beginStructure(descriptor)
        // Elements missing from the input keep their default values
        var maxPitch = 90.0
        var maxYaw = 360.0
        var minPitch = -90.0
        var minYaw = 0.0
        if (structure.decodeSequentially()) {
            maxPitch = structure.decodeDoubleElement(descriptor, 0)
            maxYaw = structure.decodeDoubleElement(descriptor, 1)
            minPitch = structure.decodeDoubleElement(descriptor, 2)
            minYaw = structure.decodeDoubleElement(descriptor, 3)
        } else {
            while (true) {
                when (val index = structure.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // A repeated index overwrites the earlier value; for input holding only maxYaw
                    // 180.0, the result has maxYaw 180.0 and the other three at their defaults.
                    0 -> maxPitch = structure.decodeDoubleElement(descriptor, 0)
                    1 -> maxYaw = structure.decodeDoubleElement(descriptor, 1)
                    2 -> minPitch = structure.decodeDoubleElement(descriptor, 2)
                    3 -> minYaw = structure.decodeDoubleElement(descriptor, 3)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        structure.endStructure(descriptor)
        return VrViewingWindowConfig(
            maxPitch = maxPitch,
            maxYaw = maxYaw,
            minPitch = minPitch,
            minYaw = minYaw,
        )
    }

    override fun serialize(encoder: Encoder, value: VrViewingWindowConfig) {
        encoder.encodeStructure(descriptor) {
            // maxPitch is written only when the format asks for defaults or the value differs from
            // 90.0: 45.0 is written, while 90.0 is left out and read back as the default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.maxPitch.compareTo(90.0) != 0) encodeDoubleElement(descriptor, 0, value.maxPitch)
            if (shouldEncodeElementDefault(descriptor, 1) || value.maxYaw.compareTo(360.0) != 0) encodeDoubleElement(descriptor, 1, value.maxYaw)
            if (shouldEncodeElementDefault(descriptor, 2) || value.minPitch.compareTo(-90.0) != 0) encodeDoubleElement(descriptor, 2, value.minPitch)
            // Double.compareTo tells -0.0 apart from 0.0, so a minYaw of -0.0 counts as
            // non-default and is written rather than read back as 0.0.
            if (shouldEncodeElementDefault(descriptor, 3) || value.minYaw.compareTo(0.0) != 0) encodeDoubleElement(descriptor, 3, value.minYaw)
        }
    }
}
