package com.bitmovin.player.core.playback2

import com.bitmovin.player.casting.PlayerState

/**
 * Compares the [PlayerState] to the [stateToCompare] and returns true if the current time
 * or the duration has changed.
 */
internal fun PlayerState.stateChanged(stateToCompare: PlayerState?): Boolean {
    // A null comparison state compares null against real values and so counts as changed.
    return stateToCompare?.currentTime != currentTime || stateToCompare?.duration != duration
}
