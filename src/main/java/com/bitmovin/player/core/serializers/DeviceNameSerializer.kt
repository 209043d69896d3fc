/*
 * Converts DeviceDescription.DeviceName to and from a structure with a single required string
 * element, name, at index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.DeviceDescription
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object DeviceNameSerializer : KSerializer<DeviceDescription.DeviceName> {
    /**
     * The serial name is the fully qualified class path, and name is the only element, so index 0
     * is the only valid element index in both directions.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.bitmovin.player.api.DeviceDescription.DeviceName") {
        element<String>("name")
    }

    override fun deserialize(decoder: Decoder): DeviceDescription.DeviceName {
        return decoder.decodeStructure(descriptor) {
            // A null left here after decoding means the name element never appeared, because
            // decodeStringElement cannot produce null.
            var name: String? = null
            if (decodeSequentially()) {
                name = decodeStringElement(descriptor, 0)
            } else {
                loop@ while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        // A repeated name key simply overwrites the earlier value. Any index other
                        // than 0 or DECODE_DONE throws UnknownFieldException.
                        0 -> name = decodeStringElement(descriptor, 0)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // An absent name throws MissingFieldException, naming the field and this descriptor's
            // serial name, instead of building a device name.
            DeviceDescription.DeviceName(name = name ?: throw MissingFieldException("name", descriptor.serialName))
        }
    }

    override fun serialize(encoder: Encoder, value: DeviceDescription.DeviceName): Unit = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.name)
    }
}
