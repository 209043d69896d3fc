/*
 * Registers an analytics listener on the player engine at construction and removes it on dispose,
 * so events keep flowing to the store until dispose is called. Each position discontinuity becomes
 * an active-period event carrying the new position's source id and period key.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowAt
import com.bitmovin.player.core.exoplayer.sourceId
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener

/**
 * Turns position changes reported to the analytics listener into active-period source actions
 * dispatched to the session store, until disposed.
 */
internal class DisposableSessionHandler(
    val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : Disposable {

    private val playerListener = object : AnalyticsListener {
        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int,
        ) {
            // A discontinuity without a period uid is dropped, and nothing is dispatched.
            val uid = newPosition.periodUid ?: return
            // Looks the window up in the event's own timeline by the new media item index; a
            // missing window also drops the event.
            val window = eventTime.currentTimeline.getWindowAt(newPosition.mediaItemIndex) ?: return
            val sourceAction = SourceAction.ActivePeriodIdEvent(
                window.mediaItem.sourceId,
                MediaSourceKey.create(uid),
            )
            // Dispatched on every discontinuity that passes both checks, whatever its reason.
            store.dispatch(sourceAction)
        }
    }

    init {
        exoPlayer.addAnalyticsListener(playerListener)
    }

    override fun dispose() {
        exoPlayer.removeAnalyticsListener(playerListener)
    }
}
