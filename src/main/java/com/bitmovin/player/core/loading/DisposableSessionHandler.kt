package com.bitmovin.player.core.loading

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getSourceId
import com.bitmovin.player.core.exoplayer.getWindowAt
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.h3_2
import d5.b_2

/**
 * Turns position changes reported to the analytics listener into Selected source actions
 * registered on the session store, until disposed.
 */
internal class DisposableSessionHandler(
    val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    private val playerListener = object : b_2 {
        override fun g(
            eventTime: b_2.a_2,
            oldPosition: h3_2.e_2,
            newPosition: h3_2.e_2,
            reason: Int,
        ) {
            // A new position without a period uid can't be keyed, so the event is dropped.
            val uid = newPosition.e ?: return
            // The window index may fall outside the event's timeline; then nothing is registered.
            val window = eventTime.f.getWindowAt(newPosition.c) ?: return
            val sourceAction = SourceAction.Selected(
                window.c.getSourceId(),
                MediaSourceKey(uid),
            )
            store.register(sourceAction)
        }
    }

    init {
        exoPlayer.addAnalyticsListener(playerListener)
    }

    /**
     * Detaches the listener attached in init so later position changes no longer reach the store.
     */
    override fun dispose() {
        exoPlayer.removeAnalyticsListener(playerListener)
    }
}
