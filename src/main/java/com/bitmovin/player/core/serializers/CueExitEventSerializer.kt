/*
 * Writes PlayerEvent.CueExit by copying its cue's fields into a CueEventSurrogate and delegating
 * to the surrogate's generated serializer. The descriptor reuses the surrogate's descriptor under
 * the name "PlayerEvent.CueExit", so the declared shape matches what is written. Reading is not
 * supported.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.event.PlayerEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CueExitEventSerializer : KSerializer<PlayerEvent.CueExit> {

    override val descriptor: SerialDescriptor = SerialDescriptor(
        "PlayerEvent.CueExit",
        CueEventSurrogate.serializer().descriptor,
    )

    override fun serialize(
        encoder: Encoder,
        value: PlayerEvent.CueExit,
    ) {
        // Only vtt is derived rather than copied: CueConverter.convert receives the whole cue.
        encoder.encodeSerializableValue(CueEventSurrogate.serializer(), CueEventSurrogate(
            start = value.cue.start,
            end = value.cue.end,
            text = value.cue.text,
            html = value.cue.html,
            image = value.cue.image,
            vtt = CueConverter.convert(value.cue),
        ))
    }

    /**
     * The Nothing return type means every call ends by throwing NotImplementedError.
     */
    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing PlayerEvent.CueExit not implemented")
    }
}
