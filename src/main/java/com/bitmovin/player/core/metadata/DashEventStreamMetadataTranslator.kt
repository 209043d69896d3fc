/*
 * Turns the DASH event streams of one source's manifest into Metadata. Each non-null window update
 * looks up that source's window in the engine timeline. If the window's manifest differs from the
 * last one handled, every event in every period is converted. MetadataParsed is emitted only for
 * entries not seen in the previous pass, and the timed queue is rebuilt from the full set. The
 * fields previousManifest and previousEventMessages carry state between passes, and dispose stops
 * the collection.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.findWindow
import com.bitmovin.player.core.media2.TimedEventQueue
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.media2.TimeConversionsKt.millisToWholeSeconds
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.media2.TimeConversionsKt.wholeSecondsToMillis
import com.bitmovin.player.core.playback2.WindowInformation
import com.bitmovin.player.core.playback2.isLive
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.android.exoplayer2.source.dash.manifest.DashManifest

internal class DashEventStreamMetadataTranslator(
    scopeProvider: ScopeProvider,
    private val sourceId: String,
    private val store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
    private val schedule: TimedEventQueue<MediaStream>,
) : Disposable {

    private var previousManifest: DashManifest? = null
    private val scope = scopeProvider.createScope()
    private var previousEventMessages = emptySet<Metadata>()

    init {
        store
            .sourceState
            .windowInformation
            .flow
            .filterNotNull()
            .onEach { windowInfo ->
                exoPlayer.timeline.findWindow(sourceId)
                    ?.getManifest()
                    ?.takeIf { it != previousManifest }
                    ?.run {
                        // Stored before parsing so that later window updates carrying an equal
                        // manifest are skipped.
                        previousManifest = this
                        parseEventStreams(windowInfo)
                    }
            }
            .launchIn(scope)
    }

    private fun scheduleEmsgMetadata(metadataList: List<Metadata>) {
        // Clearing first leaves the queue with only the latest manifest's events instead of piling
        // them up across passes.
        schedule.clear()
        metadataList.forEach { metadata ->
            val expiration = metadata.getEventMessages().firstOrNull()?.durationMs
            // Duration comes from the first event message, and 0 is used when there is none or
            // when toEventMessage mapped an unset duration to null.
            schedule.schedule(
                MediaStream(metadata, "EMSG"),
                secondsToMillis(metadata.startTime),
                expiration ?: 0L
            )
        }
    }

    private fun DashManifest.parseEventStreams(
        windowInformation: WindowInformation
    ) {
        val metadata = buildSet {
            getPeriods().forEach { period ->
                period.eventStreams.forEach eventStreams@{ eventStream ->
                    eventStream.presentationTimesUs.zip(eventStream.events).forEach { (timestamp, event) ->

                        val startTime = period.startMs + timestamp / 1000
                        // Presentation times are in microseconds and are truncated to
                        // milliseconds. For example, 5,000,000 µs in a period starting at 10,000
                        // ms gives 15,000 ms. Live windows also add availabilityStartTimeMs.
                        val parsedStartTime = if (windowInformation.isLive) startTime + availabilityStartTimeMs else startTime

                        val currentMetadata = Metadata(
                            listOf(event.toEventMessage()),
                            parsedStartTime.millisToSeconds()
                        )

                        add(currentMetadata)
                        // Entries are still added to the set, so events already known are not
                        // emitted again on manifest refreshes.
                        if (!previousEventMessages.contains(currentMetadata)) {
                            eventEmitter.emit(SourceEvent.MetadataParsed(currentMetadata, "EMSG"))
                        }
                    }
                }
            }
        }

        previousEventMessages = metadata
        scheduleEmsgMetadata(metadata.toList())
    }

    override fun dispose() {
        scope.cancel()
        previousEventMessages = emptySet()
    }
}
