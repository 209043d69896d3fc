/*
 * Forwards subtitle and audio track lists that arrive over the cast messaging channel into the
 * store. Each list becomes a dispatched action tagged with the source that is active when the
 * message arrives. The handlers are kept in fields so that dispose can unsubscribe the exact
 * instances that were subscribed.
 */
package com.bitmovin.player.core.cast

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.event.PrivateCastEvent

/**
 * Relays the available subtitle and audio tracks reported over the cast
 * messaging channel into the store for the active source.
 */
internal class CastTrackRelay(
    private val store: SessionComponent,
    private val castMessagingService: CastPlayerApi,
) : Disposable {

    /**
     * The source id is read when the message arrives, so the tracks are attributed to whichever
     * source is active at that moment.
     */
    private val subtitlesHandler: (PrivateCastEvent.GetAvailableSubtitles) -> Unit = {
        store.dispatch(
            SourceAction.RemoteSubtitleTracksEvent(
                sourceId = store.playback.activeSourceId.value,
                tracks = it.subtitles.toList(),
            ),
        )
    }
    private val audioHandler: (PrivateCastEvent.GetAvailableAudio) -> Unit = {
        store.dispatch(
            SourceAction.RemoteAudioTracksEvent(
                sourceId = store.playback.activeSourceId.value,
                tracks = it.audio.toList(),
            ),
        )
    }

    init {
        castMessagingService.subscribeTo(PrivateCastEvent.GetAvailableSubtitles::class, subtitlesHandler)
        castMessagingService.subscribeTo(PrivateCastEvent.GetAvailableAudio::class, audioHandler)
    }

    /**
     * Uses the stored handler references; without them the subscriptions made in init could not be
     * removed.
     */
    override fun dispose() {
        castMessagingService.unsubscribe(audioHandler)
        castMessagingService.unsubscribe(subtitlesHandler)
    }
}
