package com.bitmovin.player.api.media.subtitle

import android.graphics.Bitmap
import android.text.Layout

/**
 * One subtitle cue from [start] to [end] (seconds): its text, HTML or image, and where it is
 * placed. Line, size and position are fractions of the video (line is a line number when
 * [lineType] says so); -Float.MAX_VALUE means unset. [bitmapHeight] and the window colour are the
 * engine cue's.
 */
data class Cue(
    val start: Double,
    val end: Double,
    val text: String? = null,
    val html: String? = null,
    val image: Bitmap? = null,
    val textAlignment: Layout.Alignment? = null,
    val line: Float = -Float.MAX_VALUE,
    val lineType: LineType? = null,
    val lineAnchor: AnchorType? = null,
    val position: Float = -Float.MAX_VALUE,
    val positionAnchor: AnchorType? = null,
    val size: Float = -Float.MAX_VALUE,
    val bitmapHeight: Float = -Float.MAX_VALUE,
    val windowColorSet: Boolean = false,
    val windowColor: Int = 0,
    val verticalType: VerticalType? = null,
) {
    enum class LineType {
        LineTypeFraction,
        LineTypeNumber,
        ;

        companion object {
            /** The engine's line type (0 fraction, 1 number); its unset value gives null. */
            fun from(value: Int): LineType? = entries.getOrNull(value)
        }
    }

    enum class AnchorType {
        AnchorTypeStart,
        AnchorTypeMiddle,
        AnchorTypeEnd,
        ;

        companion object {
            /** The engine's anchor type (0 start, 1 middle, 2 end); its unset value gives null. */
            fun from(value: Int): AnchorType? = entries.getOrNull(value)
        }
    }

    enum class VerticalType {
        VerticalTypeRightToLeft,
        VerticalTypeLeftToRight,
        ;

        companion object {
            /** The engine's vertical type (1 right to left, 2 left to right); its unset value gives null. */
            fun from(value: Int): VerticalType? = entries.getOrNull(value - 1)
        }
    }
}
