/*
 * Helpers for PlayerStateStore2 that pick the volume in effect, send several actions in order and
 * expose an observable as mutable.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.core.volume.CastConnectionState
import com.bitmovin.player.core.volume.Volume

internal fun PlayerStateStore2.getActiveVolume(): Volume {

    // Any cast state other than Connected uses the local volume.
    return if (remoteConnection.value == CastConnectionState.Connected) {
        remoteVolume.value
    } else {
        localVolume.value
    }
}

internal fun PlayerStateStore2.dispatchAll(vararg actions: SetAction) {
    this.dispatchEach(*actions)
}

private fun PlayerStateStore2.dispatchEach(vararg actions: SetAction) {
    for (action in actions) {
        this.dispatch(action)
    }
}

internal fun <T> ObservableValue<T>.asMutable(): MutableObservableValue<T> {
    return this as MutableObservableValue<T>
}

