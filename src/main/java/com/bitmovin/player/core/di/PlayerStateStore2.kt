/*
 * Holds player state as observable values and changes them only in dispatch, one SetAction at a
 * time, so readers see validated and clamped values. Volumes are kept within 0 to 100. The startup
 * and restart thresholds are held at or below the forward buffer level less 0.5, and this rule is
 * re-applied whenever that level changes. Factory builds a store from a PlayerConfig and replays
 * its buffer settings as actions, forward level first, so the thresholds are clamped against the
 * configured level.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.Volume

class PlayerStateStore2(
    localVolume: ObservableValue<Volume> = MutableValue(Volume(100, false)),
    remoteVolume: ObservableValue<Volume> = MutableValue(Volume(100, false)),
    forwardTargetBufferLevel: ObservableValue<Double> = MutableValue(50.0),
    backwardTargetBufferLevel: ObservableValue<Double> = MutableValue(0.0),
    startupThreshold: ObservableValue<Double> = MutableValue(2.5),
    restartThreshold: ObservableValue<Double> = MutableValue(5.0),
    remoteConnection: ObservableValue<CastConnectionState> = MutableValue(CastConnectionState.Disconnected),
    isAppInBackground: ObservableValue<Boolean> = MutableValue(false),
    private val isDestroyed: ObservableValue<Boolean> = MutableValue(false)
) : State<SetAction>() {
    /**
     * Constructor values are republished as read-only types, and dispatch writes them through
     * asMutable.
     */
    val localVolume: ObservableValue<Volume> = localVolume
    val remoteVolume: ObservableValue<Volume> = remoteVolume
    val forwardTargetBufferLevel: ObservableValue<Double> = forwardTargetBufferLevel
    val backwardTargetBufferLevel: ObservableValue<Double> = backwardTargetBufferLevel
    val startupThreshold: ObservableValue<Double> = startupThreshold
    val restartThreshold: ObservableValue<Double> = restartThreshold
    val remoteConnection: ObservableValue<CastConnectionState> = remoteConnection
    val isAppInBackground: ObservableValue<Boolean> = isAppInBackground

    /** The local player's volume and the cast connection under the names their readers use. */
    val volume get() = localVolume
    val connectionState get() = remoteConnection
    val castConnectionState get() = remoteConnection

    public override fun dispatch(action: SetAction) {
        when (action) {
            is SetAction.Reset -> isDestroyed.asMutable().update { true }
            is SetAction.SetLocalVolume -> {
                // A positive volume sent while muted also unmutes, so muted at 40 followed by 150
                // gives Volume(100, false). Sending zero, or any volume while unmuted, keeps the
                // current mute flag.
                if (localVolume.value.isMuted && action.volume > 0) {
                    localVolume.asMutable().update { Volume((action.volume).coerceIn(0..100), false) }
                } else {
                    localVolume.asMutable()
                        .update { it.copy(action.volume.coerceIn(0..100), it.isMuted) }
                }
            }
            is SetAction.SetRemoteVolume -> {
                // The cast volume follows the same unmute-on-positive rule as the local volume.
                if (remoteVolume.value.isMuted && action.remoteVolume > 0) {
                    remoteVolume.asMutable()
                        .update { Volume((action.remoteVolume).coerceIn(0..100), false) }
                } else {
                    remoteVolume.asMutable()
                        .update { it.copy(action.remoteVolume.coerceIn(0..100), it.isMuted) }
                }
            }
            is SetAction.SetForwardTargetBufferLevel -> {
                // The check is a negated comparison, so zero, negatives and NaN are all ignored
                // and the thresholds are left untouched.
                if (!(action.forwardTargetBufferLevel > 0.0)) return
                forwardTargetBufferLevel.asMutable()
                    .update { action.forwardTargetBufferLevel }
                // Thresholds above the new effective level are pulled down to it. For a level of
                // 2.0 the effective level is 1.5, so a startup threshold of 2.5 becomes 1.5. Lower
                // thresholds are not raised.
                val effectiveBufferAvailable = getEffectiveBufferLevel()
                if (startupThreshold.value > effectiveBufferAvailable) {
                    startupThreshold.asMutable()
                        .update { getEffectiveBufferLevel() }
                }
                if (restartThreshold.value > effectiveBufferAvailable) {
                    restartThreshold.asMutable()
                        .update { getEffectiveBufferLevel() }
                }
            }
            is SetAction.SetBackwardTargetBufferLevel -> {
                // Zero is accepted here, while negatives and NaN are ignored.
                if (!(action.backwardTargetBufferLevel >= 0.0)) return
                backwardTargetBufferLevel.asMutable()
                    .update { action.backwardTargetBufferLevel }
            }
            is SetAction.SetStartupThreshold -> startupThreshold.asMutable()
                .update { action.startupThreshold.coerceIn(0.0, getEffectiveBufferLevel()) }
            is SetAction.SetRestartThreshold -> restartThreshold.asMutable()
                .update { action.restartThreshold.coerceIn(0.0, getEffectiveBufferLevel()) }
            is SetAction.LoadAction -> localVolume.asMutable().update { it.copy(it.value, false) }
            is SetAction.StopAction -> localVolume.asMutable().update { it.copy(it.value, true) }
            is SetAction.ReleaseAction -> remoteVolume.asMutable().update { it.copy(it.value, false) }
            is SetAction.DestroyAction -> remoteVolume.asMutable().update { it.copy(it.value, true) }
            is SetAction.SetAppInBackground -> isAppInBackground.asMutable()
                .update { action.appInBackground }
            is SetAction.SetRemoteConnection -> remoteConnection.asMutable()
                .update { action.remoteConnection }
        }
    }

    // Forward target level minus a fixed margin, never below zero
    private fun getEffectiveBufferLevel(): Double {
        // For example, 10.0 gives 9.5, and any level of 0.5 or less gives 0.0, which then forces
        // both thresholds to 0.0.
        return (forwardTargetBufferLevel.value - 0.5).coerceAtLeast(0.0)
    }

    companion object Factory {
        fun create(playerConfig: PlayerConfig): PlayerStateStore2 {
            // Any seamless config, whatever its contents, causes the buffer config to be ignored,
            // so the fallbacks 10.0, 0.0 and 0.0 apply.
            val isOptedForSeamlessAudio = playerConfig.advancedConfig.seamlessConfig != null

            val forwardTargetBufferLevel = (if (isOptedForSeamlessAudio)
                null
            else
                playerConfig.bufferConfig.audioAndVideo.forwardDuration)
                ?: 10.0

            val startupThreshold = (if (isOptedForSeamlessAudio)
                null
            else
                playerConfig.bufferConfig.startupThreshold)
                ?: 0.0

            val restartThreshold = (if (isOptedForSeamlessAudio)
                null
            else
                playerConfig.bufferConfig.restartThreshold)
                ?: 0.0

            // Only the local volume is seeded from config. Its level starts at 100 and its mute
            // flag comes from the playback config.
            return PlayerStateStore2(
                localVolume = MutableValue(Volume(100, playerConfig.playbackConfig.isMuted)),
            ).apply {
                // Order matters because each threshold is clamped against the forward level in
                // place when it arrives. With forwardDuration 20 and startupThreshold 30, startup
                // ends at 19.5. Sent before the forward level, it would be clamped against the
                // default 50.0 instead. A non-positive forwardDuration is ignored, leaving 50.0 in
                // place.
                dispatchAll(
                    SetAction.SetForwardTargetBufferLevel(forwardTargetBufferLevel),
                    SetAction.SetStartupThreshold(startupThreshold),
                    SetAction.SetRestartThreshold(restartThreshold),
                )
            }
        }
    }
}
