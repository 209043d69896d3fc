/*
 * Rebuilds the track selector's parameters for one source and period from the selections stored
 * for that source. adjust copies the base parameters, applies the audio, video and subtitle
 * selections in that order, and returns the result. The base is returned untouched when the source
 * has no SourceStore or cannot be found.
 */
package com.bitmovin.player.core.selection

import com.bitmovin.player.core.di.CastSessionStore
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.MappingTrackSelector

internal class TrackSelectionParametersProvider(
    private val store: CastSessionStore,
    private val sourceProvider: SourceProvider,
) : TrackOverrider {

    override fun adjust(
        baseParameters: Parameters,
        sourceId: String,
        mediaPeriodId: MediaPeriodId,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    ): Parameters {
        val sourceStore = store.resolveOptional(SourceStore::class, sourceId) ?: return baseParameters
        val source = sourceProvider.findSource(sourceId) ?: return baseParameters
        return baseParameters
            .buildUpon()
            .apply {
                // The current audio track is known only for the active period. For any other
                // period it is null, which leaves the preferred track as the only audio group
                // candidate.
                val audioTrack = findAudioTrack(mediaPeriodId, sourceStore)
                applyAudioTrackSelection(
                    mappedTrackInfo,
                    source.analytics,
                    sourceStore.preferredAudioTrack.value,
                    sourceStore.preferredAudioQuality.value,
                    audioTrack,
                )
                applyVideoTrackSelection(
                    mappedTrackInfo,
                    sourceStore.selectedVideoQuality.value,
                )
                applySubtitleTrackSelection(
                    mappedTrackInfo,
                    sourceStore.selectedSubtitleTrack.value,
                )
            }.build()
    }
}
