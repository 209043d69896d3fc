/*
 * Encodes a Bitmap as a string data URI that holds its PNG bytes in Base64; decoding is not
 * supported and throws.
 */
package com.bitmovin.player.core.serializers

import android.graphics.Bitmap
import android.util.Base64
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.io.ByteArrayOutputStream

object BitmapSerializer : KSerializer<Bitmap> {

    /**
     * A STRING primitive descriptor, matching the single string that serialize emits.
     */
    override val descriptor = PrimitiveSerialDescriptor("bitmap", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Bitmap) {
        serializeBitmap(encoder, value)
    }

    override fun deserialize(decoder: Decoder): Nothing {
        throw NotImplementedError("Deserializing Bitmap not implemented")
    }

    private fun serializeBitmap(encoder: Encoder, value: Bitmap) {
        val byteStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality argument of 100 has no effect.
        value.compress(Bitmap.CompressFormat.PNG, 100, byteStream)
        // Base64.DEFAULT wraps its output with line breaks.
        val base64 = Base64.encodeToString(byteStream.toByteArray(), Base64.DEFAULT)
        encoder.encodeString("data:image/png;base64,$base64")
    }
}
