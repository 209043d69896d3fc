package com.bitmovin.player.core.internal.vr

import android.content.Context
import android.view.SurfaceView
import com.bitmovin.player.api.Player

/**
 * The surface a player view shows its video on: its holder is handed to the player, which renders
 * onto it while the surface exists.
 */
internal class BitmovinSurfaceView(context: Context?, player: Player?) : SurfaceView(context) {
    init {
        player?.c0(holder)
    }
}
