package com.bitmovin.player.core.metadata

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.metadata.Metadata

/**
 * Used as a map key so metadata differing only in presentation time compares equal.
 */
internal fun Metadata.normalize() = copyWithUnsetTime()

// Drops the presentation time so that equal metadata maps to the same key.
private fun Metadata.copyWithUnsetTime(): Metadata {
    return this.copyWithPresentationTimeUs(C.TIME_UNSET)
}
