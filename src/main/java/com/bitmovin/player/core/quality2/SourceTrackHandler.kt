/*
 * Runs the track selector for a newly prepared period and publishes the resulting video qualities,
 * audio qualities and subtitle tracks to the source store. onTrackSelected builds the selector
 * result from the engine's renderers, the period's track groups, a period id made from the
 * playlist uid and the timeline. It hands that result to the three update steps, each ending in
 * one or more dispatches tagged with sourceId.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.core.audio.AudioQualityMapper
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.loading.CombinedPeriodId
import com.bitmovin.player.core.quality.VideoQualityLister
import com.bitmovin.player.core.selection.EmsgTrackSelector
import com.bitmovin.player.core.subtitle2.SubtitleSourceFactory
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectorResult

internal class SourceTrackHandler(
    private val sourceId: String,
    private val sourceStore: ThumbnailComponent,
    private val videoQualityTranslator: VideoQualityLister,
    private val subtitleTrackTranslator: SubtitleSourceFactory,
    private val audioTrackTranslator: AudioQualityMapper,
    private val trackSelector: EmsgTrackSelector,
    private val exoPlayer: PlayerEngine,
) : TrackSelectionListener {

    private fun updateAudioTracks(
        periodId: CombinedPeriodId,
        result: TrackSelectorResult,
    ) {
        val sourceStoreState = sourceStore.sourceState
        val audioTracksForPeriod = sourceStoreState.availableAudio.value[periodId]
        // The id of the track currently marked default for this period, or null if the period has
        // no audio yet. It is passed to the mapper together with the track groups and mapped track
        // info.
        val activeTrackId = audioTracksForPeriod?.keys?.firstOrNull { it.isDefault }?.id
        val audioQualities =  audioTrackTranslator.qualitiesByTrack(
            result.tracks.groups,
            result.info as MappingTrackSelector.MappedTrackInfo,
            activeTrackId,
        )
        sourceStore.dispatch(
            SourceAction.AudioQualitiesUpdated(
                sourceId = sourceId,
                periodId = periodId,
                audioQualities = audioQualities,
            )
        )
    }

    private fun updateSubtitleTracks(periodId: CombinedPeriodId, groups: List<Tracks.Group>) {
        val subtitleTrackSelectionResult = subtitleTrackTranslator
            .createSources(groups)

        // Two actions are dispatched: the full subtitle track list, then the period's external
        // subtitle tracks as its selection.
        sourceStore.dispatch(
            SourceAction.SubtitleTracksUpdated(
                sourceId = sourceId,
                subtitleTracks = subtitleTrackSelectionResult.subtitleTracks,
            )
        )

        sourceStore.dispatch(
            SourceAction.SubtitleTracksSelectionUpdated(
                sourceId = sourceId,
                periodId = periodId,
                subtitleTracks = subtitleTrackSelectionResult.externalSubtitleTracks,
            )
        )
    }

    private fun updateVideoQualities(periodId: CombinedPeriodId, result: TrackSelectorResult) {
        // Uses the first video selection; if there is none, no video action is dispatched.
        // Qualities are listed from that selection's track group.
        val videoTrackSelection = result.selections.firstOrNull { it?.let { VideoTrackFilterKt.isVideoTrack(it) } ?: false } ?: return
        val videoQualities = videoQualityTranslator.listQualities(
            videoTrackSelection.trackGroup,
            result.info as MappingTrackSelector.MappedTrackInfo,
        )
        sourceStore.dispatch(
            SourceAction.VideoQualitiesUpdated(
                sourceId = sourceId,
                periodId = periodId,
                qualities = videoQualities,
            )
        )
    }

    override fun onTrackSelected(
        periodId: CombinedPeriodId,
        trackGroupArray: TrackGroupArray,
        timeline: Timeline,
    ) {

        // The track groups, timeline and period uid given to the selector come straight from the
        // arguments.
        val trackSelectionResult = trackSelector.selectTracks(
            exoPlayer.getRenderers(),
            trackGroupArray,
            MediaSource.MediaPeriodId(periodId.playlist.uid),
            timeline,
        )

        // Video, audio and subtitle updates run in this order on the same selector result.
        updateVideoQualities(periodId, trackSelectionResult)
        updateAudioTracks(periodId, trackSelectionResult)
        updateSubtitleTracks(periodId, trackSelectionResult.tracks.groups)
    }
}
