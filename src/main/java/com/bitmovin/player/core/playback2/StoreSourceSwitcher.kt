package com.bitmovin.player.core.playback2

import com.bitmovin.player.core.di.PlaybackAction
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.seek.PlayheadVisibility
import com.bitmovin.player.core.seek.SeekRequest
import com.bitmovin.player.core.seek.SourceTimestamp

/**
 * Dispatches a source selection with a seek request from the current playhead to the given source and time.
 */
internal class StoreSourceSwitcher(
    private val store: SessionComponent,
) : PositionListener {
    private fun findSourceState(id: String): WindowInformation? {
        return store.getSourceStore(id).windowInformation.value
    }

    private val selectedSourceId get() = store.playbackState.selectedSourceId.value

    override fun onPositionChanged(to: InternalSource, time: Double, isPublic: Boolean) {
        // Nothing to do when the target is the already selected source and it is live.
        val selectedSourceId = selectedSourceId
        // The live check runs only for the already selected source; switching to a live source
        // still dispatches.
        if (selectedSourceId == to.id && findSourceState(to.id)?.isLive == true) {
            return
        }

        // The seek starts at the current playhead of the selected source, which may differ from
        // the target.
        val seekRequest = SeekRequest.Seek(
            from = SourceTimestamp(
                sourceId = selectedSourceId,
                time = store.playbackState.playhead.value,
            ),
            to = SourceTimestamp(
                sourceId = to.id,
                time = time.coerceAtLeast(0.0),
            ),
            origin = if (isPublic) {
                PlayheadVisibility.Public
            } else {
                PlayheadVisibility.Internal
            },
        )

        store.dispatch(
            PlaybackAction.SelectSource(seekRequest),
        )
    }
}
