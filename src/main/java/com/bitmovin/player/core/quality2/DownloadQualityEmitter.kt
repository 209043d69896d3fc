/*
 * Turns downstream format changes reported by media sources into stored download qualities and
 * source events. Audio and video are handled separately: the new format's id is matched against
 * the qualities known for the period's MediaSourceKey. Only when the match differs from the stored
 * value does it dispatch to the store and then emit AudioDownloadQualityChanged or
 * VideoDownloadQualityChanged. After dispose every callback is ignored.
 */
package com.bitmovin.player.core.quality2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.loading.MediaSourceKey
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener

class DownloadQualityEmitter(
    private val sourceId: String,
    private val store: SourceStore,
    private val eventEmitter: EventEmitter3,
) : Disposable, MediaSourceEventListener {

    private var released: Boolean = false

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData,
    ) {
        if (released) {
            return
        }
        // A missing period id gives a null key. Track types other than audio and video fall
        // through the when and are ignored.
        val mediaSourceKey = mediaPeriodId?.periodUid?.let { MediaSourceKey.create(it) }
        when (mediaLoadData.trackType) {
            C.TRACK_TYPE_AUDIO -> emitAudioDownloadChange(mediaSourceKey, mediaLoadData.trackFormat)
            C.TRACK_TYPE_VIDEO -> emitVideoDownloadChange(mediaSourceKey, mediaLoadData.trackFormat)
        }
    }

    private fun emitAudioDownloadChange(key: MediaSourceKey?, format: Format?) {
        val currentAudio = store.audioDownloadQuality.value
        // If no quality has the format's id, the result is null, and a change to null is still
        // reported unless the stored value is already null.
        val selectedAudio = audioQualitiesFor(store, key)?.firstOrNull { it.id == format?.id }

        if (currentAudio == selectedAudio) {
            return
        }

        // The store is updated before the event is emitted, with the old and new values taken
        // before the dispatch.
        store.dispatch(SourceAction.AudioDownloadQualityEvent(sourceId, selectedAudio))
        eventEmitter.emit(
            SourceEvent.AudioDownloadQualityChanged(
                currentAudio,
                selectedAudio,
            ),
        )
    }

    private fun emitVideoDownloadChange(key: MediaSourceKey?, format: Format?) {
        val currentVideo = store.videoDownloadQuality.value
        val selectedVideo = videoQualitiesFor(store, key)?.firstOrNull { it.id == format?.id }

        if (currentVideo == selectedVideo) {
            return
        }

        store.dispatch(SourceAction.VideoDownloadQualityEvent(sourceId, selectedVideo))
        eventEmitter.emit(
            SourceEvent.VideoDownloadQualityChanged(
                currentVideo,
                selectedVideo,
            ),
        )
    }

    override fun dispose() {
        released = true
    }
}
