/*
 * Treats Play, Playing and Stalled as the active playback states.
 */
package com.bitmovin.player.core.seek

internal val PlaybackState.isActive: Boolean
    get() = this in listOf(PlaybackState.Play, PlaybackState.Playing, PlaybackState.Stalled)
