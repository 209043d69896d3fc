package com.bitmovin.player.core.exoplayer

import com.google.android.exoplayer2.Timeline
import o6.i_2

/**
 * Null when the manifest is missing or of another type.
 */
internal val Timeline.Window.source
    get() = manifest as? i_2
