package com.bitmovin.player.core.ads

import android.content.Context
import com.bitmovin.player.api.Player
import com.bitmovin.player.api.PlayerConfig
import java.lang.reflect.InvocationTargetException

/**
 * Creates the separate advertising player (the player factory's `create` with advertising on) and
 * wraps it for ad playback. The factory is reached by name, as `Player.C` does.
 */
internal fun createPlayerWrapper(context: Context, playerConfig: PlayerConfig): BitmovinPlayerWrapper {
    val player = try {
        Class.forName("com.bitmovin.player.core.ads.PlayerFactoryKt")
            .getMethod("create", Context::class.java, PlayerConfig::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, context, playerConfig, true) as Player
    } catch (e: ReflectiveOperationException) {
        if (e is InvocationTargetException) throw e.cause ?: e
        throw IllegalStateException("The player core is not part of this build", e)
    }
    return BitmovinPlayerWrapper(player)
}
