/*
 * Turns an ExoPlayer text cue into the player's public Cue. Unset line and position values are
 * replaced by fixed fractional defaults, and a bitmap cue with no size gets full width. The text
 * is passed both raw and as an HTML-escaped copy built by escapeHtml, which maps markup characters
 * to entities and line breaks to <br>, and keeps runs of spaces and tabs visible.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.Cue
import com.google.android.exoplayer2.text.Cue as CueData

internal object CueConverter {
    /**
     * Thin public entry point; the second argument is passed through unchanged as the first Cue
     * constructor argument.
     */
    fun toCue(data: CueData, duration: Double): Cue {
        return convertCue(data, duration)
    }

    /**
     * Returns null for null input; otherwise builds the escaped string one UTF-16 char at a time,
     * e.g. "a<b\n" becomes "a&lt;b<br>".
     */
    private fun escapeHtml(text: String?): String? {
        if (text == null) {
            return null
        }

        val sb = StringBuilder()
        var previousWasASpace = false
        // Each space after a space becomes &nbsp; and resets the run, so a run of four spaces
        // turns into " &nbsp; &nbsp;", which keeps the width in HTML.
        for (c in text.toCharArray()) {
            if (c == ' ') {
                if (previousWasASpace) {
                    sb.append("&nbsp;")
                    previousWasASpace = false
                    continue
                }
                previousWasASpace = true
            } else {
                previousWasASpace = false
            }
            when (c) {
                '<' -> {
                    sb.append("&lt;")
                    continue
                }

                '>' -> {
                    sb.append("&gt;")
                    continue
                }

                '&' -> {
                    sb.append("&amp;")
                    continue
                }

                '"' -> {
                    sb.append("&quot;")
                    continue
                }

                '\n' -> {
                    sb.append("<br>")
                    continue
                }

                '\t' -> {
                    sb.append("&nbsp; &nbsp; &nbsp;")
                    continue
                }

                else -> {
                    // Non-ASCII chars become numeric entities of their UTF-16 code unit, e.g. 'é'
                    // becomes "&#233;"; a surrogate pair gives two entities.
                    if (c.code < 128) {
                        sb.append(c)
                    } else {
                        sb.append("&#").append(c.code.toInt()).append(";")
                    }
                }
            }
        }

        return sb.toString()
    }

    /**
     * True only when the cue carries a bitmap; convertCue uses it to decide whether an unset size
     * defaults to 1.0.
     */
    private fun hasCueText(nativeCue: CueData): Boolean {
        return nativeCue.bitmap != null
    }

    private fun convertCue(data: CueData, duration: Double): Cue {
        var line = data.line
        var lineType = Cue.LineType.from(data.lineType)
        var lineAnchor = Cue.AnchorType.from(data.lineAnchor)
        var position = data.position
        var positionAnchor = Cue.AnchorType.from(data.positionAnchor)
        var size = data.size

        // -Float.MAX_VALUE marks an unset dimension
        if (line == -Float.MAX_VALUE) {
            lineAnchor = SubtitleDefaults.DEFAULT_CUE_LINE_ANCHOR
            line = 0.85f
            lineType = Cue.LineType.LineTypeFraction
        }

        if (position == -Float.MAX_VALUE) {
            positionAnchor = SubtitleDefaults.DEFAULT_CUE_POSITION_ANCHOR
            // Likewise, an unset position becomes the fractional middle 0.5, with the default
            // position anchor.
            position = 0.5f
        }

        if (hasCueText(data) && size == -Float.MAX_VALUE) {
            // A bitmap cue with no size spans the full width (1.0); other cues keep the unset
            // marker as their size.
            size = 1.0f
        }

        val cue = Cue(
            duration,
            0.0,
            data.text?.toString(),
            escapeHtml(data.text?.toString()),
            data.bitmap,
            data.textAlignment,
            line,
            lineType,
            lineAnchor,
            position,
            positionAnchor,
            size,
            data.bitmapHeight,
            data.windowColorSet,
            data.windowColor,
            Cue.VerticalType.from(data.verticalType),
        )

        return cue
    }
}
