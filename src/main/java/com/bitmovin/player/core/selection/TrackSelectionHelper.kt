/*
 * Turns the selections kept in a SourceStore into track selection overrides on a parameters
 * builder. Each public apply function handles one kind of track: it finds the renderer of that
 * type in MappedTrackInfo, looks up the track or group whose id matches the selection, and adds a
 * TrackSelectionOverride. Automatic video quality, and a selection that cannot be found, add no
 * override.
 */
package com.bitmovin.player.core.selection

import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.audio.TrackIdMapper
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.di.getActiveSourceMetadata
import com.bitmovin.player.core.loading.MediaSourceKey
import com.bitmovin.player.core.loading.toMediaSourceList
import com.bitmovin.player.core.quality.VideoQualityTracker
import com.google.android.exoplayer2.C.TRACK_TYPE_AUDIO
import com.google.android.exoplayer2.C.TRACK_TYPE_TEXT
import com.google.android.exoplayer2.C.TRACK_TYPE_VIDEO
import com.google.android.exoplayer2.source.MediaPeriodId
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters

private fun MappedTrackInfo.findRendererIndex(trackType: Int): Int {
    // Returns the lowest renderer index of the given type, or -1 when no renderer handles it.
    return (0 until rendererCount).find { getRendererType(it) == trackType } ?: -1
}

internal fun findAudioTrack(mediaPeriodId: MediaPeriodId, sourceStore: SourceStore): AudioTrack? {
    return findAudioTrackForPeriod(mediaPeriodId, sourceStore)
}

private fun MappedTrackInfo.findTrackIdentifier(id: String, trackType: Int): TrackIdentifier? {
    val rendererIndex = findRendererIndex(trackType)
    if (rendererIndex == -1) {
        return null
    }

    // Scans every group of that renderer in order and returns the first track whose format id
    // equals id. For example, a match at group 1, track 2 gives TrackIdentifier(group 1, 2).
    for (trackGroupIndex in 0 until getTrackGroups(rendererIndex).length) {
        for (trackIndex in 0 until getTrackGroups(rendererIndex)[trackGroupIndex].length) {
            if (getTrackGroups(rendererIndex)[trackGroupIndex].getFormat(trackIndex).id == id) {
                return TrackIdentifier(
                    trackGroup = getTrackGroups(rendererIndex)[trackGroupIndex],
                    trackIndex = trackIndex,
                )
            }
        }
    }

    return null
}

private fun findAudioTrackForPeriod(periodId: MediaPeriodId, sourceState: SourceStore): AudioTrack? {
    val elementUid = MediaSourceKey.create(periodId.periodUid)
    // Maps the period to a MediaSourceKey and compares it with the active period. Only a match
    // returns the active source's audio track; any other period gets null.
    return if (elementUid == sourceState.activePeriodId.value) {
        sourceState.getActiveSourceMetadata()?.audioTrack
    } else {
        null
    }
}

private fun TrackIdentifier.toSelectionOverride(): TrackSelectionOverride {
    return TrackSelectionOverride(
        trackGroup,
        listOf(trackIndex),
    )
}

private fun MappedTrackInfo.findAudioTrackGroup(trackGroup: TrackGroup?): TrackGroup? {
    val rendererIndex = findRendererIndex(TRACK_TYPE_AUDIO)
    val trackGroups = getTrackGroups(rendererIndex)
    var matchingTrackGroup: TrackGroup? = null
    // Groups are compared with equals. If several match, the last one is kept, and a null argument
    // matches nothing.
    for (index in 0 until trackGroups.length) {
        if (trackGroups[index] == trackGroup) {
            matchingTrackGroup = trackGroups[index]
        }
    }
    return matchingTrackGroup
}

private fun TrackGroup.getTrackIndices(id: String): List<Int> {
    // "auto" leaves the choice between the tracks of the group to the track selector
    if (id == "auto") {
        return emptyList()
    }

    // Takes the position of the first track with this id in the group's toMediaSourceList. An
    // unknown id yields an empty list.
    val index = toMediaSourceList().indexOfFirst { it.id == id }

    return if (index == -1) emptyList() else listOf(index)
}

internal fun Parameters.Builder.applySubtitleTrackSelection(
    mappedTrackInfo: MappedTrackInfo,
    subtitleTrack: SubtitleTrack?,
) {
    applySubtitleOverride(mappedTrackInfo, subtitleTrack)
}

internal fun TrackSelectionParameters.Builder.applyVideoTrackSelection(
    mappedTrackInfo: MappedTrackInfo,
    videoQuality: VideoQuality,
) {
    applyVideoOverride(mappedTrackInfo, videoQuality)
}

internal fun TrackSelectionParameters.Builder.applyAudioTrackSelection(
    mappedTrackInfo: MappedTrackInfo,
    trackIdMapper: TrackIdMapper,
    preferredAudioTrack: AudioTrack?,
    audioQuality: AudioQuality,
    audioTrack: AudioTrack?,
) {
    applyAudioOverride(mappedTrackInfo, trackIdMapper, preferredAudioTrack, audioQuality, audioTrack)
}

private fun Parameters.Builder.applySubtitleOverride(
    mappedTrackInfo: MappedTrackInfo,
    subtitleTrack: SubtitleTrack?,
) {
    // No subtitle disables the text renderer. A subtitle re-enables it and pins the text track
    // with its id when one exists; an unknown id leaves the renderer enabled without an override.
    if (subtitleTrack == null) {
        setRendererDisabled(mappedTrackInfo.findRendererIndex(TRACK_TYPE_TEXT), true)
    } else {
        setRendererDisabled(mappedTrackInfo.findRendererIndex(TRACK_TYPE_TEXT), false)

        val trackIdentifier = mappedTrackInfo.findTrackIdentifier(subtitleTrack.id, TRACK_TYPE_TEXT)
        trackIdentifier?.let {
            addOverride(it.toSelectionOverride())
        }
    }
}

private fun TrackSelectionParameters.Builder.applyVideoOverride(
    mappedTrackInfo: MappedTrackInfo,
    videoQuality: VideoQuality,
) {
    if (videoQuality == VideoQualityTracker.AUTO_QUALITY) {
        return
    }

    // The video track whose format id equals the quality id is pinned, and an unmatched id adds
    // nothing.
    val trackIdentifier = mappedTrackInfo.findTrackIdentifier(videoQuality.id, TRACK_TYPE_VIDEO)

    trackIdentifier?.let {
        addOverride(it.toSelectionOverride())
    }
}

private fun TrackSelectionParameters.Builder.applyAudioOverride(
    mappedTrackInfo: MappedTrackInfo,
    trackIdMapper: TrackIdMapper,
    preferredAudioTrack: AudioTrack?,
    audioQuality: AudioQuality,
    audioTrack: AudioTrack?,
) {
    // Nothing is pinned when no track is preferred and the quality is automatic.
    if (preferredAudioTrack == null && audioQuality.id == "auto") {
        return
    }

    val targetTrackGroup = preferredAudioTrack?.let {
        mappedTrackInfo.findAudioTrackGroup(trackIdMapper.trackOf(it.id))
    }

    val alternativeTrackGroup = audioTrack?.let {
        mappedTrackInfo.findAudioTrackGroup(trackIdMapper.trackOf(it.id))
    }

    // The preferred track's group wins. Without it, the current audio track's group is used, and
    // if neither is found no override is added. Example: with no preferred track, quality q2 and
    // current track en, the result is en's group with q2's index in it.
    val finalTrackGroup = targetTrackGroup ?: alternativeTrackGroup ?: return

    // An auto or unknown quality id gives an empty index list, but an override naming the group is
    // still added.
    val trackIndices = finalTrackGroup.getTrackIndices(audioQuality.id)
    addOverride(TrackSelectionOverride(finalTrackGroup, trackIndices))
}
