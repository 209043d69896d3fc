/*
 * Defines the playback actions that PlaybackState reduces: adding, removing and activating
 * sources, seeking, setting the playback state, time and video quality. The companion gives the
 * names the dispatchers use, and each one builds the matching action, so both names yield equal
 * values.
 */
package com.bitmovin.player.core.di

import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.seek.PlaybackState as SeekPlaybackState
import com.bitmovin.player.core.seek.SeekRequest

/**
 * Actions that [PlaybackState.reduce] applies.
 */
sealed class PlaybackAction : Action() {
    /** Adds a source id at [index], or at the end when null. */
    data class AddSource(val sourceId: String, val index: Int? = null) : PlaybackAction()
    data class RemoveSource(val sourceId: String) : PlaybackAction()
    data class ActiveSource(val sourceId: String) : PlaybackAction()
    data class SetPlaybackState(val playbackState: SeekPlaybackState) : PlaybackAction()
    data class SelectSource(val seekRequest: SeekRequest) : PlaybackAction()
    object PlayerStateValues : PlaybackAction()
    data class VideoQualityChangedEvent(val videoQuality: VideoQuality?) : PlaybackAction()
    data class SetTime(val time: Double) : PlaybackAction()

    /** The actions under the names their dispatchers use. */
    companion object {
        /**
         * A null index appends, so SourceAdded("a") equals AddSource("a", null).
         */
        fun SourceAdded(sourceId: String, index: Int? = null): PlaybackAction = AddSource(sourceId, index)
        fun SourceRemoved(sourceId: String): PlaybackAction = RemoveSource(sourceId)
        fun SetActiveSource(sourceId: String): PlaybackAction = ActiveSource(sourceId)
        fun Seek(seekRequest: SeekRequest): PlaybackAction = SelectSource(seekRequest)
        fun Time(time: Double): PlaybackAction = SetTime(time)
        /**
         * Refers to the single PlayerStateValues object, so both names denote the same instance.
         */
        val EnablePreloading: PlaybackAction = PlayerStateValues
    }
}
