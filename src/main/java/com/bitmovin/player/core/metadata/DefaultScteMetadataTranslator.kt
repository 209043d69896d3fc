/*
 * Keeps a timed queue of SCTE metadata in step with the HLS media playlist of the window whose
 * source id matches sourceId. Each non-null window-information value read from the store triggers
 * a lookup of that playlist in the engine's current timeline. When the playlist differs from the
 * last one handled, its SCTE tags are aligned to the window. They are then filtered against
 * seenTags, emitted as MetadataParsed events, and written into the schedule, replacing what was
 * there. dispose cancels the scope, which stops the collection.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.conversion.convertScteTagToScteMetadata
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.exoplayer.source
import com.bitmovin.player.core.media2.TimedEventQueue
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.playback2.WindowInformation
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Suppress("LongParameterList")
internal class DefaultScteMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
    private val schedule: TimedEventQueue<MediaStream>,
) : ScteMetadataTranslator {

    /**
     * Last playlist handled, compared by equality so that repeated window updates with the same
     * playlist cause no new emits or rescheduling.
     */
    private var currentScteData: HlsMediaPlaylist? = null
    /**
     * Shared across every playlist this instance handles, not reset when the playlist changes.
     */
    private val seenTags = HashSet<ScteTag>()

    private val scope = scopeProvider.createScope()

    /**
     * Collection starts at construction, and each emission reads exoPlayer.timeline as it is at
     * that moment.
     */
    init {
        store.sourceState.windowInformation.asFlow().filterNotNull().onEach { windowInformation ->
            updateScteSource(exoPlayer.timeline, windowInformation)
        }.launchIn(scope)
    }

    private fun updateScteSource(
        timeline: Timeline,
        windowInformation: WindowInformation,
    ) {
        val scteData = timeline.findWindow(sourceId)?.source?.mediaPlaylist

        if (currentScteData == scteData) {
            return
        }
        currentScteData = scteData

        // A null source is remembered as current but schedules nothing. Each tag is at its
        // segment's start in the window, the player's clock, on which the window starts at 0.
        scteData?.let { processScteTags(it, 0L) }
    }

    /**
     * Clears first, so tags from an earlier playlist never stay queued; e.g. timeUs 5_000_000
     * becomes 5000, and 1500 truncates to 1.
     */
    private fun rescheduleMetadata(newEvents: List<ScteTag>) {
        schedule.clear()
        newEvents.forEach {
            val metadata = convertScteTagToScteMetadata(it)
            schedule.schedule(
                MediaStream(metadata, "SCTE"),
                it.timeUs / 1000,
                0L,
            )
        }
    }

    private fun processScteTags(source: HlsMediaPlaylist, windowStartTime: Long) {
        val events = alignToWindow(source.scteTags(), windowStartTime)
        val newEvents = events.toUnseenMetadata(seenTags)
        newEvents.forEach { eventEmitter.emit(SourceEvent.MetadataParsed(it, "SCTE")) }
        // Schedules every aligned tag, not only the newly emitted ones, because the queue was just
        // cleared.
        rescheduleMetadata(events)
    }

    override fun dispose() {
        scope.cancel()
    }
}
