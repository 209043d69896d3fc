package com.bitmovin.player.api.media.subtitle

import android.graphics.Bitmap
import android.text.Layout

/**
 * One subtitle cue from [start] to [end] (seconds): its text, HTML or image, and where it is
 * placed. Line, size and position are fractions of the video (line is a line number when
 * [lineType] says so); -Float.MAX_VALUE means unset.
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
    val verticalType: VerticalType? = null,
) {
    enum class LineType {
        LineTypeFraction,
        LineTypeNumber,
    }

    enum class AnchorType {
        AnchorTypeStart,
        AnchorTypeMiddle,
        AnchorTypeEnd,
    }

    enum class VerticalType {
        VerticalTypeRightToLeft,
        VerticalTypeLeftToRight,
    }
}
