/*
 * Keeps a forced subtitle track in line with the language of the audio track playing in the active
 * period. The init block combines the selected-subtitle and selected-audio flows, and each
 * emission goes to selectForcedTrack. That method dispatches a selection only when no subtitle is
 * selected or the selected one is forced in another language. Cancelling the scope in dispose
 * stops all of this.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.di.getSubtitleTracks
import com.bitmovin.player.core.loading.matchesKey
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class ForcedSubtitleTrackProcessor(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    scopeProvider: ScopeProvider
) : Disposable {

    private val scope = scopeProvider.createScope()

    init {
        scope.launch {
            combine(
                store.sourceState.selectedSubtitleTrack.asFlow(),
                store.sourceState.selectedAudio.asFlow()
            ) { selectedSubtitle, audioTracks ->
                val activePeriod = store.sourceState.activePeriodId.value
                // The key is looked up in the store's current selection, not in the combined value
                val currentAudioTrackKey = store.sourceState.selectedAudio.value.keys
                    .firstOrNull { matchesKey(it, activePeriod) }
                val currentAudioTrackSelection = audioTracks[currentAudioTrackKey]

                selectedSubtitle to currentAudioTrackSelection
            }.collect { (selectedSubtitle, currentAudioTrackSelection) ->
                selectForcedTrack(currentAudioTrackSelection?.audioTrack?.lang, selectedSubtitle)
            }
        }
    }

    /**
     * requiredSubtitleId holds the audio language. For example, with audio "de" and a selected
     * forced "en" track, the first forced "de" track is dispatched. A selected non-forced "en"
     * track is kept as it is.
     */
    private fun selectForcedTrack(requiredSubtitleId: String?, selectedTrack: SubtitleTrack?) {
        requiredSubtitleId ?: return

        if (selectedTrack != null && !selectedTrack.isForcedMismatch(requiredSubtitleId)) {
            return
        }

        val forcedTrack = store.sourceState.getSubtitleTracks()
            .firstOrNull { it.isForced && it.language == requiredSubtitleId }

        // With no forced track in the audio language, the current selection stays and nothing is
        // dispatched.
        forcedTrack ?: return

        store.dispatch(
            SourceAction.SelectedSubtitleTrackEvent(
                sourceId = sourceId,
                subtitleTrack = forcedTrack
            )
        )
    }

    override fun dispose() {
        scope.cancel()
    }
}
