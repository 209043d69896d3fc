/*
 * Encodes a cue-enter player event by copying its cue's start, end, text, HTML, image and a
 * converted VTT form into a CueEventSurrogate, then writing that with the surrogate's generated
 * serializer; decoding is not supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueEnterSerializer : KSerializer<PlayerEvent.CueEnter> {
    /**
     * Wraps the surrogate's layout under a separate serial name, so the output has exactly the
     * surrogate's elements.
     */
    override val descriptor: SerialDescriptor =
        SerialDescriptor("PlayerEvent.CueEnter", CueEventSurrogate.serializer().descriptor)

    override fun serialize(
        encoder: Encoder,
        value: PlayerEvent.CueEnter,
    ) {
        CueEventSurrogate(
            start = value.cue.start,
            end = value.cue.end,
            text = value.cue.text,
            html = value.cue.html,
            image = value.cue.image,
            vtt = CueConverter.convert(value.cue),
        ).let {
            encoder.encodeSerializableValue(CueEventSurrogate.serializer(), it)
        }
    }

    /**
     * Always throws, so this serializer can only be used for writing.
     */
    override fun deserialize(decoder: Decoder): Nothing = throw NotImplementedError("Deserializing PlayerEvent.CueEnter not implemented")
}
