/*
 * Maps a Cue to b_2 through the call chain started by b_2.b_3() and ended by a(). Image, height
 * and size are only passed when they are present.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.Cue
import u6.b_2

internal fun Cue.toSubtitleCue(): b_2 {
    return b_2.b_3()
        .p(text)
        .k(endMediaTime)
        .l(verticalType.nativeIndex)
        .h(horizontal, horizontalType.nativeIndex)
        .i(vertical.nativeIndex)
        .n(viewportWidth)
        .g(viewportHeight)
        .apply {
            image?.let { f(it) }
        }.apply {
            height?.let { o(it) }
        }
        .apply {
            if (hasSize) s(size)
        }.a()
}
