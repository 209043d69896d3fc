/*
 * Turns listener callbacks that carry track or quality ids into selection actions dispatched to
 * the store for the source with sourceId. Each callback looks the id up in the store's source
 * state and dispatches nothing when no entry matches. The subtitle and audio track callbacks
 * switch to the remote track lists and cast actions while the cast connection state is connected.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.core.audioquality2.AudioQualitySelector
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.getAudioQualities
import com.bitmovin.player.core.di.getAudioTracks
import com.bitmovin.player.core.di.getSubtitleTracks
import com.bitmovin.player.core.di.getVideoQualities
import com.bitmovin.player.core.quality2.AutoQualityKt.isAutoQuality
import com.bitmovin.player.core.quality.VideoQualityTracker
import com.bitmovin.player.core.volume.isConnected

internal class SourceTrackSelector(
    private val sourceId: String,
    private val store: ThumbnailComponent,
) : TextTrackListener {

    override fun onTextTrackAdded(trackId: String?) {
        val isCastOrCastScan = store.cast.connectionState.value.isConnected

        if (isCastOrCastScan) {
            val track = store.sourceState.remoteSubtitleTracks.value.firstOrNull { it.id == trackId }

            // A null trackId passes this check and dispatches the action with a null track. A
            // non-null id with no matching track returns without dispatching.
            if (trackId != null && track == null) {
                return
            }

            store.dispatch(SourceAction.SelectCastSubtitleTrack(sourceId, track))
        } else {
            val track = store.sourceState.getSubtitleTracks().firstOrNull { it.id == trackId }

            if (trackId != null && track == null) {
                return
            }

            store.dispatch(SourceAction.SelectSubtitleTrack(sourceId, track))
        }
    }

    override fun onTextTrackSelected(qualityId: String) {
        // Auto ids map to the AUTO_QUALITY constant without a lookup. The elvis applies to the
        // whole if, so ids missing from the video qualities, or a null qualities list, return
        // early.
        val isAutoSelection = isAutoQuality(qualityId)
        val videoQuality = if (isAutoSelection) {
            VideoQualityTracker.AUTO_QUALITY
        } else {
            store.sourceState.getVideoQualities()?.firstOrNull { it.id == qualityId }
        } ?: return

        store.dispatch(SourceAction.SelectVideoQuality(sourceId, videoQuality))
    }

    override fun onTextTrackRemoved(qualityId: String) {
        val isAutoSelection = isAutoQuality(qualityId)
        // This is the same lookup as above, but against the audio qualities and the audio
        // AUTO_QUALITY.
        val audioQuality = if (isAutoSelection) {
            AudioQualitySelector.AUTO_QUALITY
        } else {
            store.sourceState.getAudioQualities()?.firstOrNull { it.id == qualityId }
        } ?: return

        store.dispatch(SourceAction.SelectAudioQuality(sourceId, audioQuality))
    }

    override fun onTextTrackChanged(trackId: String) {
        val isCastOrCastScan = store.cast.connectionState.value.isConnected

        // Unlike subtitles, an unmatched audio track id always returns without dispatching.
        if (!isCastOrCastScan) {
            val track = store.sourceState.getAudioTracks()?.firstOrNull { it.id == trackId } ?: return

            store.dispatch(SourceAction.SelectAudioTrack(sourceId, track))
        } else {
            val track = store.sourceState.remoteAudioTracks.value.firstOrNull { it.id == trackId } ?: return

            store.dispatch(SourceAction.SelectCastAudioTrack(sourceId, track))
        }
    }
}
