/*
 * Gives a window's manifest as an HlsManifest, or null for other manifest types.
 */
package com.bitmovin.player.core.exoplayer

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.HlsManifest

internal val Timeline.Window.source
    get() = manifest as? HlsManifest
