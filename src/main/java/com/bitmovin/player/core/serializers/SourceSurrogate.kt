/*
 * Defines SourceSurrogate, which pairs a string id with a SourceConfig, along with a serializer
 * that writes it as a two-element structure "id" and "config". The config element goes through a
 * ContextualSerializer without a fallback, so the format's serializers module must provide a
 * contextual serializer for SourceConfig. serialize opens the structure and hands element writing
 * to the companion's writeSelf. deserialize accepts sequential or indexed input, records the
 * elements it sees in a bit mask and requires both. The companion's lazily built childSerializers
 * array is shared by both paths.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.source.SourceConfig
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal class SourceSurrogate(val id: String, val config: SourceConfig) {
    /**
     * Value equality over id and config.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceSurrogate) return false
        return id == other.id &&
            config == other.config
    }

    /**
     * Combines the two non-null field hashes with a multiplier of 31, which keeps it consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "SourceSurrogate(id=$id, config=$config)"
    }

    companion object {
        /**
         * Returns the serializer object written below, so callers obtain it through the same
         * companion call used for plugin-generated classes.
         */
        fun serializer(): KSerializer<SourceSurrogate> = SourceSurrogateSerializer

        /**
         * Built on first access; index 0 is null because id uses String.serializer() directly,
         * while index 1 is cast to KSerializer<SourceConfig> where it is used.
         */
        private val childSerializers: Array<KSerializer<out Any?>?> by lazy {
            arrayOf(
                null,
                ContextualSerializer(SourceConfig::class)
            )
        }

        /**
         * Writes both elements unconditionally because neither has a default; the caller opens and
         * closes the structure.
         */
        @JvmStatic
        fun writeSelf(
            self: SourceSurrogate,
            output: CompositeEncoder,
            serialDesc: SerialDescriptor
        ) {
            output.encodeStringElement(serialDesc, 0, self.id)
            output.encodeSerializableElement(
                serialDesc,
                1,
                childSerializers[1] as KSerializer<SourceConfig>,
                self.config
            )
        }
    }

    object SourceSurrogateSerializer : GeneratedSerializer<SourceSurrogate> {
        /**
         * Both elements are required, and their order fixes index 0 for id and index 1 for config.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.bitmovin.player.json.serializers.SourceSurrogate",
                this,
                2
            ).also { s: PluginGeneratedSerialDescriptor ->
                s.addElement("id", false)
                s.addElement("config", false)
            }

        override fun typeParametersSerializers(): Array<KSerializer<*>> {
            return arrayOf()
        }

        /**
         * childSerializers[1]!! depends on index 1 of the companion's array being filled.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer(),
                childSerializers[1]!!
            )
        }

        override fun deserialize(decoder: Decoder): SourceSurrogate {
            val serialDesc = descriptor
            // Bit mask of the elements that were decoded: 0x1 for id, 0x2 for config.
            var bitMask0 = 0
            val composite = decoder.beginStructure(serialDesc)
            var local0: String? = null
            var local1: SourceConfig? = null

            if (composite.decodeSequentially()) {
                // Reading using sequential decoding protocol
                local0 = composite.decodeStringElement(
                    serialDesc,
                    0
                )
                local1 = composite.decodeSerializableElement(
                    serialDesc,
                    1,
                    childSerializers[1] as KSerializer<SourceConfig>,
                    null
                )
                // Sequential mode reads both elements, so both bits are set.
                bitMask0 = 0x00000003
            } else {
                var done = false
                // Each pass decodes one element chosen by its index until DECODE_DONE; any other
                // index throws UnknownFieldException.
                while (!done) {
                    val index = composite.decodeElementIndex(serialDesc)
                    when (index) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {
                            local0 = composite.decodeStringElement(
                                serialDesc,
                                0
                            )
                            bitMask0 = bitMask0 or 0x00000001
                        }
                        1 -> {
                            local1 = composite.decodeSerializableElement(
                                serialDesc,
                                1,
                                childSerializers[1] as KSerializer<SourceConfig>,
                                local1
                            )
                            bitMask0 = bitMask0 or 0x00000002
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The structure is closed before the required-field check; for example, input with
            // only id gives bitMask0 = 1, and 3 != (1 and 3) makes throwMissingFieldException
            // report config as missing.
            composite.endStructure(serialDesc)

            // Both fields are required
            if (3 != bitMask0 and 3) throwMissingFieldException(bitMask0, 3, serialDesc)

            // Construction
            return SourceSurrogate(
                id = local0!!,
                config = local1!!
            )
        }

        /**
         * Opens the structure, delegates element writing to writeSelf, then closes it with the
         * same descriptor.
         */
        override fun serialize(encoder: Encoder, value: SourceSurrogate) {
            val serialDesc = descriptor
            val output = encoder.beginStructure(serialDesc)
            writeSelf(value, output, serialDesc)
            output.endStructure(serialDesc)
        }
    }
}
