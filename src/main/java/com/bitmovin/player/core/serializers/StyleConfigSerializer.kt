/*
 * Hand-written serializer for StyleConfig with six optional elements, each falling back to a
 * default when it is absent: ux true, the bundled asset CSS and JS, no supplemental CSS,
 * hideFirstFrame false and ScalingMode.Fit. Decoding reads all six in order for sequential
 * formats, or by index otherwise, and then builds the config. No presence check is needed because
 * every element has a default. Encoding leaves out any element equal to its default unless the
 * format asks for defaults to be written, so the defaults in deserialize and serialize must stay
 * identical. The file-level suppressions and opt-in let the code use library members that are not
 * normally visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.ui.ScalingMode
import com.bitmovin.player.api.ui.StyleConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

object StyleConfigSerializer : KSerializer<StyleConfig> {
    /**
     * These asset paths are the defaults for js and css; deserialize starts from them and
     * serialize compares against them.
     */
    private const val DEFAULT_JS = "file:///android_asset/bitmovinplayer-ui.js"
    private const val DEFAULT_CSS = "file:///android_asset/bitmovinplayer-ui.css"
    private val scalingModeSerializer = serializer<ScalingMode>()

    /**
     * Marking every element optional lets formats omit any of them, in which case the initial
     * values in deserialize remain.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.bitmovin.player.api.ui.StyleConfig") {
            element<Boolean>("ux", isOptional = true)
            element<String>("css", isOptional = true)
            // This is the only nullable element, so it is read and written with the nullable
            // element helpers.
            element<String?>("supplemental_css", isOptional = true)
            element<String>("js", isOptional = true)
            element<Boolean>("hideFirstFrame", isOptional = true)
            element("scalingMode", scalingModeSerializer.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): StyleConfig {
        val dec = decoder.beginStructure(descriptor)
        // These initial values are the defaults that remain when the indexed branch never sees an
        // element.
        var ux = true
        var css = DEFAULT_CSS
        var supplementalCss: String? = null
        var js = DEFAULT_JS
        var hideFirstFrame = false
        var scalingMode = ScalingMode.Fit
        // Sequential formats supply all six elements in order, so on this path every default is
        // overwritten.
        if (dec.decodeSequentially()) {
            ux = dec.decodeBooleanElement(descriptor, 0)
            css = dec.decodeStringElement(descriptor, 1)
            supplementalCss = dec.decodeNullableSerializableElement(descriptor,
                2,
                String.serializer(),
                null)
            js = dec.decodeStringElement(descriptor, 3)
            hideFirstFrame = dec.decodeBooleanElement(descriptor, 4)
            scalingMode = dec.decodeSerializableElement(descriptor,
                5,
                scalingModeSerializer,
                null)
        } else {
            loop@ while (true) {
                when (val index = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> ux = dec.decodeBooleanElement(descriptor, 0)
                    1 -> css = dec.decodeStringElement(descriptor, 1)
                    // The current value is passed as the previous one, matching the handling of
                    // the scalingMode case.
                    2 -> supplementalCss = dec.decodeNullableSerializableElement(descriptor,
                        2,
                        String.serializer(),
                        supplementalCss)
                    3 -> js = dec.decodeStringElement(descriptor, 3)
                    4 -> hideFirstFrame = dec.decodeBooleanElement(descriptor, 4)
                    5 -> scalingMode = dec.decodeSerializableElement(descriptor,
                        5,
                        scalingModeSerializer,
                        scalingMode)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        dec.endStructure(descriptor)
        return StyleConfig(ux, css, supplementalCss, js, hideFirstFrame, scalingMode)
    }

    override fun serialize(encoder: Encoder, value: StyleConfig) {
        encoder.beginStructure(descriptor).apply {
            // Example: with ux true and a format that does not ask for defaults, the condition is
            // false and ux is omitted; ux false is always written.
            if (shouldEncodeElementDefault(descriptor, index = 0) || !value.ux)
                encodeBooleanElement(descriptor, index = 0, value.ux)
            if (shouldEncodeElementDefault(descriptor, index = 1) || value.css != DEFAULT_CSS)
                encodeStringElement(descriptor, index = 1, value.css)
            // A null supplementalCss is written only when the format asks for defaults, and then
            // as an explicit null.
            if (shouldEncodeElementDefault(descriptor, index = 2) || value.supplementalCss != null)
                encodeNullableSerializableElement(descriptor,
                    index = 2,
                    String.serializer(),
                    value.supplementalCss)
            if (shouldEncodeElementDefault(descriptor, index = 3) || value.js != DEFAULT_JS)
                encodeStringElement(descriptor, index = 3, value.js)
            // hideFirstFrame is written only when it is true, or when the format asks for
            // defaults.
            if (shouldEncodeElementDefault(descriptor, index = 4) || value.hideFirstFrame)
                encodeBooleanElement(descriptor, index = 4, value.hideFirstFrame)
            // Any scaling mode other than Fit is always written; Fit is written only when defaults
            // are requested.
            if (shouldEncodeElementDefault(descriptor, index = 5) ||
                value.scalingMode != ScalingMode.Fit
            )
                encodeSerializableElement(descriptor,
                    index = 5,
                    scalingModeSerializer,
                    value.scalingMode)
            // The structure is closed with the same descriptor that opened it.
            endStructure(descriptor)
        }
    }
}
