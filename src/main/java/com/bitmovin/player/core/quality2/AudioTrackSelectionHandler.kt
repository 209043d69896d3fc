/*
 * Turns the engine's track selections for a period into an AudioTrackSelected action. It takes the
 * first audio selection, maps its track group to a track id and finds the matching track and
 * quality in the store's audio for that period. It dispatches them together with whether the
 * quality differs from the one stored.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.loading.CombinedPeriodId
import com.google.android.exoplayer2.trackselection.ExoTrackSelection

internal class AudioTrackSelectionHandler(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    private val audioTrackIdStorage: TrackIdMapper,
) : TrackSelectionCallback {

    override fun onTracksSelected(
        exoTrackSelections: Array<ExoTrackSelection?>,
        periodId: CombinedPeriodId,
    ) {
        val selection = exoTrackSelections
            .firstOrNull { it?.let { AudioTrackFilterKt.isAudioTrack(it) } ?: false }
            ?: return

        // With no audio recorded for the period nothing is dispatched. An unmatched track id or
        // format id leaves track or quality null in the action.
        val periodAudioTracks = store.sourceState.availableAudio.value[periodId] ?: return
        val trackId = audioTrackIdStorage.nameOf(selection.trackGroup)

        // Get the track whose id matches the selected track group
        val bitmovinTrack = periodAudioTracks.keys.firstOrNull {
            it.id == trackId
        }

        val bitmovinQuality = periodAudioTracks[bitmovinTrack]
            ?.firstOrNull { it.id == selection.selectedFormat.id }

        // Report a change only if the selected audio quality differs from the current one.
        val hasChanged = store.sourceState.selectedAudio.value[periodId]?.audioQuality != bitmovinQuality

        store.dispatch(
            SourceAction.AudioTrackSelected(
                sourceId = sourceId,
                periodId = periodId,
                track = bitmovinTrack,
                quality = bitmovinQuality,
                didChange = hasChanged,
            ),
        )
    }
}
