/*
 * Keeps the observable state of one source and changes it only through dispatch, which maps each
 * incoming SourceAction to an update of one property. Each update goes through asMutable().update,
 * whose lambda gets the current value and returns the new one. Scalar and list properties are
 * replaced outright. The per-period maps are merged by period id, and denylisted subtitle tracks
 * only accumulate in a set. Both the selected-audio event and the selected-audio-quality event
 * write the same selectedAudio map, so a quality pick only takes effect for a period that already
 * holds a selected track.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.audioquality.AudioQualitySource
import com.bitmovin.player.core.audioquality2.AudioQualitySelector
import com.bitmovin.player.core.audioquality2.PreferredAudioSource
import com.bitmovin.player.core.buffer.BufferedRange
import com.bitmovin.player.core.loading.CombinedPeriodId
import com.bitmovin.player.core.loading.MediaSourceKey
import com.bitmovin.player.core.playback2.WindowInformation
import com.bitmovin.player.core.quality.VideoQualityTracker

/**
 * The source store holds the observable properties of a single source.
 * Each dispatched [SourceAction] updates the matching property.
 * */
class SourceStore @JvmOverloads constructor(
    sourceId: String,
    val loadingState: ObservableValue<LoadingState> = MutableValue(LoadingState.Unloaded),

    // The source time window information
    val windowInformation: ObservableValue<WindowInformation?> = MutableValue(null),
    val remoteDuration: ObservableValue<Double?> = MutableValue(null),

    // Id of the currently active period, null until one is set.
    val activePeriodId: ObservableValue<MediaSourceKey?> = MutableValue(null),

    val availableVideoQualities: ObservableValue<Map<CombinedPeriodId, List<VideoQuality>>> = MutableValue(emptyMap()),
    val sideLoadedSubtitleTracks: ObservableValue<List<SubtitleTrack>> = MutableValue(emptyList()),
    val manifestSubtitleTracks: ObservableValue<Map<CombinedPeriodId, List<SubtitleTrack>>> = MutableValue(emptyMap()),
    val denylistedSubtitleTracks: ObservableValue<Set<SubtitleTrack>> = MutableValue(emptySet()),
    val remoteSubtitleTracks: ObservableValue<List<SubtitleTrack>> = MutableValue(emptyList()),
    val availableAudio: ObservableValue<Map<CombinedPeriodId, Map<AudioTrack, List<AudioQuality>>>> = MutableValue(emptyMap()),
    val remoteAudioTracks: ObservableValue<List<AudioTrack>> = MutableValue(emptyList()),
    val preferredAudioTrack: ObservableValue<AudioTrack?> = MutableValue(null),
    val preferredAudioQuality: ObservableValue<AudioQuality> = MutableValue(AudioQualitySelector.AUTO_QUALITY),

    // A period maps to null when no audio track is selected for it.
    val selectedAudio: ObservableValue<Map<CombinedPeriodId, AudioQualitySource?>> = MutableValue(emptyMap()),
    val remoteSelectedAudioTrack: ObservableValue<AudioTrack?> = MutableValue(null),
    val selectedSubtitleTrack: ObservableValue<SubtitleTrack?> = MutableValue(null),
    val remoteSelectedSubtitleTrack: ObservableValue<SubtitleTrack?> = MutableValue(null),

    // Source download
    val videoDownloadQuality: ObservableValue<VideoQuality?> = MutableValue(null),
    val audioDownloadQuality: ObservableValue<AudioQuality?> = MutableValue(null),

    val bufferedVideoRange: ObservableValue<BufferedRange> = MutableValue(BufferedRange(null, null)),
    val bufferedAudioRange: ObservableValue<BufferedRange> = MutableValue(BufferedRange(null, null)),

    // Defaults to the "auto" quality.
    val selectedVideoQuality: ObservableValue<VideoQuality> = MutableValue(VideoQualityTracker.AUTO_QUALITY),
) : State<SourceAction>(sourceId) {

    /** Each period's audio for the preferred audio quality (see [PreferredAudioSource]). */
    val preferredAudioSources: ObservableValue<Map<CombinedPeriodId, PreferredAudioSource>> = MutableValue(emptyMap())

    // Every branch writes exactly one property, but selectedAudio is written by two branches. The
    // order in which those two events arrive therefore matters for that map.
    @Suppress("CyclomaticComplexMethod") // just a big switch
    override fun dispatch(action: SourceAction) {
        // Most branches ignore the old value and store the event's value. The map branches, and
        // the denylist set, build on the current value instead, so earlier entries survive.
        when (action) {
            is SourceAction.SourceLoadingStateEvent -> loadingState.asMutable().update { action.loadingState }
            is SourceAction.WindowInformationEvent -> windowInformation.asMutable().update { action.windowInformation }
            is SourceAction.SendCastStateAction -> remoteDuration.asMutable().update { action.remoteDuration }
            is SourceAction.AvailableVideoQualitiesEvent -> availableVideoQualities.asMutable().update {
                // Adding a pair to the map returns a new map with only this period's entry
                // replaced. For example, {A: [q1]} plus an event for B gives {A: [q1], B: [...]}.
                // A later event for A swaps A's list, and no branch ever removes a period.
                it + (action.periodId to action.videoQualities)
            }
            is SourceAction.SideLoadedSubtitleTracksEvent -> sideLoadedSubtitleTracks.asMutable().update { action.tracks }
            is SourceAction.ManifestSubtitleTracksEvent -> manifestSubtitleTracks.asMutable().update {
                // Manifest tracks are kept per period, while side-loaded and remote subtitle
                // tracks are single lists that each event overwrites.
                it + (action.periodId to action.tracks)
            }
            is SourceAction.DenylistedSubtitleTracksEvent -> denylistedSubtitleTracks.asMutable().update { it + action.track }
            is SourceAction.RemoteSubtitleTracksEvent -> remoteSubtitleTracks.asMutable().update { action.tracks }
            is SourceAction.AvailableAudioEvent -> availableAudio.asMutable().update {
                // Each period maps to its audio tracks, and each track maps to its qualities. The
                // whole inner map for the period is replaced, not merged with the one stored
                // before.
                it + (action.periodId to action.audioQualities)
            }
            is SourceAction.RemoteAudioTracksEvent -> remoteAudioTracks.asMutable().update { action.tracks }
            is SourceAction.PreferredAudioQualityEvent -> preferredAudioQuality.asMutable().update { action.audioQuality }
            is SourceAction.PreferredAudioTrackEvent -> preferredAudioTrack.asMutable().update { action.audioTrack }
            is SourceAction.SelectedAudioEvent -> selectedAudio.asMutable().update {
                // A null audioTrack still stores the period key, with a null value, rather than
                // dropping it. The quality branch below treats a null value and a missing key
                // alike, through its elvis return, as having no selection.
                it + (action.periodId to action.audioTrack?.let {
                    // The source is built from the event's track, its chosen quality and its list
                    // of qualities, so a later quality pick can change the quality without losing
                    // the list.
                    AudioQualitySource(
                        action.audioTrack,
                        action.audioQuality,
                        action.audioQualities,
                    )
                })
            }
            is SourceAction.RemoteSelectedAudioTrackEvent -> remoteSelectedAudioTrack.asMutable().update { action.audioTrack }
            is SourceAction.SelectedSubtitleTrackEvent -> selectedSubtitleTrack.asMutable().update { action.subtitleTrack }
            is SourceAction.RemoteSelectedSubtitleTrackEvent ->
                remoteSelectedSubtitleTrack.asMutable().update { action.subtitleTrack }
            is SourceAction.ActivePeriodIdEvent -> activePeriodId.asMutable().update { action.periodId }
            is SourceAction.VideoDownloadQualityEvent -> videoDownloadQuality.asMutable().update { action.videoQuality }
            is SourceAction.AudioDownloadQualityEvent -> audioDownloadQuality.asMutable().update { action.audioQuality }
            is SourceAction.BufferedVideoRangeEvent -> bufferedVideoRange.asMutable().update { action.range }
            is SourceAction.BufferedAudioRangeEvent -> bufferedAudioRange.asMutable().update { action.range }
            is SourceAction.SelectedVideoQualityEvent -> selectedVideoQuality.asMutable().update { action.videoQuality }
            is SourceAction.SelectedAudioQualityEvent -> selectedAudio.asMutable().update {
                // The period's selected track keeps its qualities and takes the picked one (none for auto); a
                // period without a selected track stays as it is.
                val selected = it[action.periodId] ?: return@update it
                // When isAuto is true, takeUnless turns the picked quality into null. When it is
                // false, the event's quality is stored. So {P: (t, q1, qs)} with a non-auto pick
                // of q2 becomes {P: (t, q2, qs)}, and with an auto pick becomes {P: (t, null,
                // qs)}.
                it + (action.periodId to selected.copy(audioQuality = action.audioQuality.takeUnless { action.isAuto }))
            }
        }
    }
}
