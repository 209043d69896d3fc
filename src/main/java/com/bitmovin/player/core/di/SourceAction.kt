/*
 * Defines the per-source actions sent to a SourceStore, and each one carries its target sourceId
 * through the shared base class. They cover loading state, window information, available and
 * selected video and audio qualities and tracks, subtitle lists, cast-side picks, the active
 * period, download qualities and buffered ranges. The companion maps the dispatchers' names onto
 * these classes, and some classes are reused under several names. These are plain classes, not
 * data classes, so two actions with the same fields are still different objects.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.LoadingState
import com.bitmovin.player.core.buffer.BufferedRange
import com.bitmovin.player.core.loading.CombinedPeriodId
import com.bitmovin.player.core.loading.MediaSourceKey
import com.bitmovin.player.core.playback2.WindowInformation

/**
 * Actions for the [SourceStore] of the source with [sourceId].
 */
sealed class SourceAction(val sourceId: String) : Action() {
    class SourceLoadingStateEvent(sourceId: String, val loadingState: LoadingState) : SourceAction(sourceId)
    class WindowInformationEvent(sourceId: String, val windowInformation: WindowInformation?) : SourceAction(sourceId)
    class SendCastStateAction(sourceId: String, val remoteDuration: Double?) : SourceAction(sourceId)
    /**
     * Carries a periodId, so a multi-period source can report a separate list of qualities for
     * each period.
     */
    class AvailableVideoQualitiesEvent(
        sourceId: String,
        val periodId: CombinedPeriodId,
        val videoQualities: List<VideoQuality>,
    ) : SourceAction(sourceId)
    class SideLoadedSubtitleTracksEvent(sourceId: String, val tracks: List<SubtitleTrack>) : SourceAction(sourceId)
    class ManifestSubtitleTracksEvent(
        sourceId: String,
        val periodId: CombinedPeriodId,
        val tracks: List<SubtitleTrack>,
    ) : SourceAction(sourceId)
    /**
     * Carries a single track, unlike the neighbouring subtitle events, so each denylisted track
     * needs its own action.
     */
    class DenylistedSubtitleTracksEvent(sourceId: String, val track: SubtitleTrack) : SourceAction(sourceId)
    class RemoteSubtitleTracksEvent(sourceId: String, val tracks: List<SubtitleTrack>) : SourceAction(sourceId)
    /**
     * Maps each audio track of the period to its qualities, so tracks and qualities arrive
     * together in one action.
     */
    class AvailableAudioEvent(
        sourceId: String,
        val periodId: CombinedPeriodId,
        val audioQualities: Map<AudioTrack, List<AudioQuality>>,
    ) : SourceAction(sourceId)
    class RemoteAudioTracksEvent(sourceId: String, val tracks: List<AudioTrack>) : SourceAction(sourceId)
    class PreferredAudioQualityEvent(sourceId: String, val audioQuality: AudioQuality) : SourceAction(sourceId)
    class PreferredAudioTrackEvent(sourceId: String, val audioTrack: AudioTrack?) : SourceAction(sourceId)
    /**
     * Every payload after periodId may be null, and AudioTrackSelected always passes null for
     * audioQualities.
     */
    class SelectedAudioEvent(
        sourceId: String,
        val periodId: CombinedPeriodId,
        val audioTrack: AudioTrack?,
        val audioQuality: AudioQuality?,
        val audioQualities: List<AudioQuality>?,
    ) : SourceAction(sourceId)
    class RemoteSelectedAudioTrackEvent(sourceId: String, val audioTrack: AudioTrack?) : SourceAction(sourceId)
    class SelectedSubtitleTrackEvent(sourceId: String, val subtitleTrack: SubtitleTrack?) : SourceAction(sourceId)
    class RemoteSelectedSubtitleTrackEvent(sourceId: String, val subtitleTrack: SubtitleTrack?) : SourceAction(sourceId)
    /**
     * Takes a MediaSourceKey rather than a CombinedPeriodId; Prepared passes a PlaylistKey here.
     */
    class ActivePeriodIdEvent(sourceId: String, val periodId: MediaSourceKey?) : SourceAction(sourceId)
    class VideoDownloadQualityEvent(sourceId: String, val videoQuality: VideoQuality?) : SourceAction(sourceId)
    class AudioDownloadQualityEvent(sourceId: String, val audioQuality: AudioQuality?) : SourceAction(sourceId)
    /**
     * The video and audio buffered ranges travel in separate actions, so each stream's range is
     * updated on its own.
     */
    class BufferedVideoRangeEvent(sourceId: String, val range: BufferedRange) : SourceAction(sourceId)
    class BufferedAudioRangeEvent(sourceId: String, val range: BufferedRange) : SourceAction(sourceId)
    class SelectedVideoQualityEvent(sourceId: String, val videoQuality: VideoQuality) : SourceAction(sourceId)
    /**
     * Unlike PreferredAudioQualityEvent, this ties the quality to a period and a group index and
     * flags whether it was automatic.
     */
    class SelectedAudioQualityEvent(
        sourceId: String,
        val periodId: CombinedPeriodId,
        val groupIndex: Int,
        val audioQuality: AudioQuality,
        val isAuto: Boolean,
    ) : SourceAction(sourceId)

    /** The actions under the names their dispatchers use. */
    companion object {
        // A source's first prepared period becomes its active period until playback moves on.
        fun Prepared(sourceId: String, playlistId: MediaSourceKey.PlaylistKey): SourceAction =
            ActivePeriodIdEvent(sourceId, playlistId)
        fun WindowChanged(sourceId: String, windowInformation: WindowInformation?): SourceAction =
            WindowInformationEvent(sourceId, windowInformation)

        // The track and quality picks of the source's API (SourceTrackSelector).
        fun SelectVideoQuality(sourceId: String, videoQuality: VideoQuality): SourceAction =
            SelectedVideoQualityEvent(sourceId, videoQuality)
        /**
         * The two-argument form builds PreferredAudioQualityEvent, which records a source-wide
         * preference and not a period selection.
         */
        fun SelectAudioQuality(sourceId: String, audioQuality: AudioQuality): SourceAction =
            PreferredAudioQualityEvent(sourceId, audioQuality)
        /**
         * The five-argument form builds SelectedAudioQualityEvent, and overload resolution by
         * argument count decides which action a caller gets.
         */
        fun SelectAudioQuality(
            sourceId: String,
            periodId: CombinedPeriodId,
            groupIndex: Int,
            audioQuality: AudioQuality,
            isAuto: Boolean,
        ): SourceAction = SelectedAudioQualityEvent(sourceId, periodId, groupIndex, audioQuality, isAuto)
        /**
         * Requires a non-null track, although PreferredAudioTrackEvent itself also accepts null.
         */
        fun SelectAudioTrack(sourceId: String, audioTrack: AudioTrack): SourceAction =
            PreferredAudioTrackEvent(sourceId, audioTrack)
        /**
         * Accepts a null subtitle track, while SelectAudioTrack requires a non-null audio track.
         */
        fun SelectSubtitleTrack(sourceId: String, subtitleTrack: SubtitleTrack?): SourceAction =
            SelectedSubtitleTrackEvent(sourceId, subtitleTrack)
        /**
         * Cast picks go to separate Remote* actions, which keeps the receiver's selection apart
         * from the local one.
         */
        fun SelectCastAudioTrack(sourceId: String, audioTrack: AudioTrack): SourceAction =
            RemoteSelectedAudioTrackEvent(sourceId, audioTrack)
        fun SelectCastSubtitleTrack(sourceId: String, subtitleTrack: SubtitleTrack?): SourceAction =
            RemoteSelectedSubtitleTrackEvent(sourceId, subtitleTrack)

        // A period's tracks and the engine's audio pick (SourceTrackHandler, AudioTrackSelectionHandler).
        fun VideoQualitiesUpdated(sourceId: String, periodId: CombinedPeriodId, qualities: List<VideoQuality>): SourceAction =
            AvailableVideoQualitiesEvent(sourceId, periodId, qualities)
        fun AudioQualitiesUpdated(
            sourceId: String,
            periodId: CombinedPeriodId,
            audioQualities: Map<AudioTrack, List<AudioQuality>>,
        ): SourceAction = AvailableAudioEvent(sourceId, periodId, audioQualities)
        /**
         * Side-loaded subtitles carry no period id, unlike the manifest subtitles of
         * SubtitleTracksSelectionUpdated.
         */
        fun SubtitleTracksUpdated(sourceId: String, subtitleTracks: List<SubtitleTrack>): SourceAction =
            SideLoadedSubtitleTracksEvent(sourceId, subtitleTracks)
        fun SubtitleTracksSelectionUpdated(
            sourceId: String,
            periodId: CombinedPeriodId,
            subtitleTracks: List<SubtitleTrack>,
        ): SourceAction = ManifestSubtitleTracksEvent(sourceId, periodId, subtitleTracks)
        /** The store keeps the pick itself; [didChange] only tells the dispatcher's view. */
        @Suppress("UNUSED_PARAMETER")
        fun AudioTrackSelected(
            sourceId: String,
            periodId: CombinedPeriodId,
            track: AudioTrack?,
            quality: AudioQuality?,
            didChange: Boolean,
        ): SourceAction = SelectedAudioEvent(sourceId, periodId, track, quality, null)
    }
}
