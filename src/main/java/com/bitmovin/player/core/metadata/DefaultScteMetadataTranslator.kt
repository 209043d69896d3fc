package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.conversion.convertScteTagToScteMetadata
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowSource
import com.bitmovin.player.core.media2.TimedEventQueue
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.playback2.WindowInformation
import com.bitmovin.player.core.timeline.windowDuration
import com.google.android.exoplayer2.Timeline
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import q6.f_2
import q6.l_2

@Suppress("LongParameterList")
internal class DefaultScteMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
    private val schedule: TimedEventQueue<MediaStream>,
) : ScteMetadataTranslator {

    private var currentScteData: f_2? = null
    private val seenTags = HashSet<l_2>()

    private val scope = scopeProvider.createScope()

    init {
        store.sourceState.windowInformation.asFlow().filterNotNull().onEach { windowInformation ->
            updateScteSource(exoPlayer.currentTimeline, windowInformation)
        }.launchIn(scope)
    }

    private fun updateScteSource(
        timeline: Timeline,
        windowInformation: WindowInformation,
    ) {
        // The second component of the window source for this id holds the SCTE data; a missing
        // window yields null.
        val scteData = timeline.getWindowSource(sourceId)?.b

        // Skips work when the window information changes but the SCTE data is unchanged, so tags
        // are not emitted or rescheduled twice.
        if (currentScteData == scteData) {
            return
        }
        currentScteData = scteData

        // A null source is remembered as current but schedules nothing; the window duration is
        // passed in milliseconds.
        scteData?.let { processScteTags(it, windowInformation.windowDuration.secondsToMillis()) }
    }

    private fun rescheduleMetadata(newEvents: List<l_2>) {
        // The queue is rebuilt from scratch, so the full aligned list is passed in, not just the
        // unseen tags.
        schedule.clear()
        newEvents.forEach {
            val metadata = convertScteTagToScteMetadata(it)
            schedule.schedule(
                MediaStream(metadata, "SCTE"),
                it.b,
            )
        }
    }

    private fun processScteTags(source: f_2, windowStartTime: Long) {
        val events = alignToWindow(source.w, windowStartTime)
        // Only tags not yet in seenTags are emitted as parsed, so repeated updates do not fire
        // duplicate MetadataParsed events.
        val newEvents = events.toUnseenMetadata(seenTags)
        newEvents.forEach { eventEmitter.emit(SourceEvent.MetadataParsed(it, "SCTE")) }
        rescheduleMetadata(events)
    }

    override fun dispose() {
        scope.cancel()
    }
}
