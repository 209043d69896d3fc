/*
 * Turns the date ranges of an HLS media playlist into metadata events and timed schedule entries
 * for one source. On each non-null playhead update it looks up the source's current media
 * playlist. Only a playlist that differs from the last one processed is parsed, shifted by its
 * start time and handled. Ranges are announced through MetadataParsed once per ID for the life of
 * the translator, while the schedule is rebuilt from every range on each new playlist. A parse
 * failure becomes a source warning instead of events.
 */
package com.bitmovin.player.core.daterange

import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.errors.SourceEventListener
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowSource
import com.bitmovin.player.core.media2.TimedEventQueue
import com.bitmovin.player.core.media2.millisToSeconds
import com.bitmovin.player.core.media2.secondsToMillis
import com.bitmovin.player.core.metadata.MediaStream
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist
import kotlinx.coroutines.flow.filterNotNull

internal class DefaultDateRangeMetadataTranslator(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
    private val schedule: TimedEventQueue<MediaStream>,
    private val metadataParser: SourceFactory,
    private val deficiencyService: SourceEventListener,
) : DateRangeMetadataTranslator {

    /**
     * Holds the last playlist processed. It is compared by equality, so a repeated playlist on
     * later playhead updates is skipped.
     */
    private var mediaPlaylist: HlsMediaPlaylist? = null
    private val scope = scopeProvider.createScope()
    /**
     * Holds the IDs already announced through MetadataParsed. They are kept across playlist
     * reloads so that a range repeated in a refreshed playlist is not announced twice, and only
     * release clears them.
     */
    private val emittedIds = mutableSetOf<String>()

    init {
        store.playbackState.playhead.flow.filterNotNull()
            .onEach { timestamp ->
                val hlsManifest = exoPlayer.timeline.getWindowSource(sourceId) ?: return@onEach

                        if (mediaPlaylist == hlsManifest.mediaPlaylist) {
                    // Ignore duplicate manifest processing
                    return@onEach
                }

                mediaPlaylist = hlsManifest.mediaPlaylist

                // Ranges go onto the player's clock, the position in the window: back by the
                // playlist's PROGRAM-DATE-TIME, its window's start, whenever it is parsed.
                processPlaylist(
                    mediaPlaylist = hlsManifest.mediaPlaylist,
                    currentTime = (hlsManifest.mediaPlaylist.startTimeUs / 1000).millisToSeconds(),
                )
            }.launchIn(scope)
    }

    private fun addEmittedIds(ids: List<String>) {
        emittedIds.addAll(ids)
    }

    private fun processPlaylist(mediaPlaylist: HlsMediaPlaylist, currentTime: Double) {
        when (val metadata = metadataParser.createSource(mediaPlaylist)) {
            is PlaylistParseResult.Success -> {
                val metadataMaybeShifted = DateRangeShifter.shiftDateRanges(
                    metadata.dateRanges,
                    currentTime,
                )

                val metadataToEmit = filterNewMetadata(metadataMaybeShifted)

                addEmittedIds(ids = metadataToEmit.map { it.id })

                metadataToEmit.forEach { dateRange ->
                    eventEmitter.emit(
                        event = SourceEvent.MetadataParsed(
                            metadata = Metadata(
                                listOf(dateRange),
                                dateRange.startDate,
                            ),
                            type = "DATERANGE",
                        ),
                    )
                }

                // The schedule is emptied and then refilled with all ranges, including ones
                // already announced. Without the clear, entries from the previous playlist would
                // pile up next to their refreshed copies.
                schedule.clear()

                // Start and duration go to the schedule in milliseconds, and a range with no
                // duration is scheduled with 0. For example, a start of 12.5 s with no duration
                // gives 12500 and 0.
                metadataMaybeShifted.forEach { dateRange ->
                    schedule.schedule(
                        MediaStream(
                            metadata = Metadata(
                                listOf(dateRange),
                                dateRange.startDate,
                            ),
                            type = "DATERANGE",
                        ),
                        dateRange.startDate.secondsToMillis(),
                        dateRange.duration?.secondsToMillis() ?: 0,
                    )
                }
            }
            is PlaylistParseResult.Error -> deficiencyService.onWarningCode(
                SourceWarningCode.MetadataParsingFailed,
                metadata.message,
            )
        }
    }

    private fun filterNewMetadata(dateRanges: List<DateRangeMetadata>): List<DateRangeMetadata> =
        dateRanges.filter { it.id !in emittedIds }

    /**
     * Cancelling the scope stops the playhead collection, so no later playlist is processed, and
     * the announced IDs are dropped with it.
     */
    override fun release() {
        scope.cancel()
        emittedIds.clear()
    }
}
