/*
 * Defines the closed family of actions that set player state: singleton objects for lifecycle
 * steps and data classes carrying one value each, for buffer levels, volumes and cast connection.
 * The companion gives mute names to four of the singletons.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.core.volume.CastConnectionState

/**
 * Being sealed, a when over SetAction can cover every subtype without an else branch.
 */
sealed class SetAction: Action() {
    data class SetAppInBackground(val appInBackground: Boolean): SetAction()
    object StopAction: SetAction()
    object DestroyAction: SetAction()
    object Reset: SetAction()
    object LoadAction: SetAction()
    object ReleaseAction: SetAction()

    /**
     * Data class, so two instances with equal values compare equal.
     */
    data class SetStartupThreshold(
        val startupThreshold: Double,
    ) : SetAction()

    data class SetRestartThreshold(
        val restartThreshold: Double,
    ) : SetAction()

    data class SetForwardTargetBufferLevel(
        val forwardTargetBufferLevel: Double,
    ) : SetAction()

    data class SetBackwardTargetBufferLevel(
        val backwardTargetBufferLevel: Double,
    ) : SetAction()

    data class SetLocalVolume(val volume: Int): SetAction()
    data class SetRemoteVolume(val remoteVolume: Int): SetAction()
    data class SetRemoteConnection(val remoteConnection: CastConnectionState): SetAction()

    /** The mute actions under the names their dispatchers use (see the store's reducer). */
    companion object {
        /**
         * Each alias is the same object as its target, so a when branch on LoadAction also matches
         * UnmuteLocal, and the two cannot be told apart.
         */
        val UnmuteLocal: SetAction = LoadAction
        val MuteLocal: SetAction = StopAction
        val UnmuteRemote: SetAction = ReleaseAction
        val MuteRemote: SetAction = DestroyAction
    }
}
