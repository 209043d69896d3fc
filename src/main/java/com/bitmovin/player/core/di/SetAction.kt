package com.bitmovin.player.core.di

import com.bitmovin.player.core.volume.CastConnectionState

/**
 * Each action carries at most one value, so dispatching one changes a single setting.
 */
sealed class SetAction: Action() {
    data class SetAppInBackground(val isAppInBackground: Boolean): SetAction()
    object StopAction: SetAction()
    object DestroyAction: SetAction()
    object ResetAction: SetAction()
    object LoadAction: SetAction()
    object ReleaseAction: SetAction()

    /**
     * Thresholds and buffer levels are plain doubles; no range is enforced here.
     */
    data class SetStartupThreshold(
        val threshold: Double,
    ) : SetAction()

    data class SetRestartThreshold(
        val threshold: Double,
    ) : SetAction()

    data class SetForwardTargetBufferLevel(
        val level: Double,
    ) : SetAction()

    data class SetBackwardTargetBufferLevel(
        val level: Double,
    ) : SetAction()

    /**
     * Local and remote volume are separate actions, so each can change without touching the other.
     */
    data class SetLocalVolume(val volume: Int): SetAction()
    data class SetRemoteVolume(val volume: Int): SetAction()
    data class SetRemoteConnection(val remoteConnection: CastConnectionState): SetAction()
}
