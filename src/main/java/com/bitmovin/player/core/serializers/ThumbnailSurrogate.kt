/*
 * Holds thumbnail data in serializable form: a start and end time, a url resolved through a
 * contextual serializer, text, and an optional region given by x, y, w and h. Each region value
 * starts at -1, and its setter turns any negative input into -1, so -1 is the only "unset" marker.
 * EncodeDefault NEVER leaves a value out of encoded output whenever it still equals -1.
 */
package com.bitmovin.player.core.serializers

import android.net.Uri
import kotlinx.serialization.Contextual
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Surrogate class needed because Uri is not serializable
@Serializable
@SerialName("com.bitmovin.player.json.serializers.ThumbnailSurrogate")
internal class ThumbnailSurrogate(
    val start: Double,
    val end: Double,
    @Contextual
    val url: Uri,
    val text: String,
) {

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var x = -1
        set(value) {
            // For example, setting x to -5 stores -1, which then matches the default and is left
            // out when encoding.
            field = if (value < 0) -1 else value
        }

    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var y = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    /**
     * The encoded key is "w" rather than the property name; height likewise uses "h".
     */
    @SerialName("w")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var width = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    @SerialName("h")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    var height = -1
        set(value) {
            field = if (value < 0) -1 else value
        }

    constructor(
        start: Double,
        end: Double,
        x: Int,
        y: Int,
        width: Int,
        height: Int,
        url: Uri,
        text: String,
    ) : this(start, end, url, text) {
        // These assignments go through the setters, so negative arguments are clamped here too;
        // the primary constructor leaves all four at -1.
        this.x = x
        this.y = y
        this.width = width
        this.height = height
    }
}
