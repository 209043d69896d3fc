package com.bitmovin.player.core.quality2

import com.google.android.exoplayer2.RendererCapabilities

/**
 * The format support level (one of the engine's FORMAT_* values) held in a renderer's track support value.
 */
internal fun Int.toTrackIndex(): Int = RendererCapabilities.getFormatSupport(this)
