/*
 * Keeps the given subtitle track controller attached to whichever subtitle track is selected on
 * the active source. An outer collector follows the active source id and restarts an inner job for
 * each source. The inner job watches that source's selected track and moves the controller from
 * the previous track's delegating controller to the new one. Cancelling the scope in dispose stops
 * both.
 */
package com.bitmovin.player.core.subtitle2

import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.media.subtitle.SubtitleTrackController
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class ExternalSubtitleHandler(
    store: SessionComponent,
    scopeProvider: ScopeProvider,
    subtitleTrackController: SubtitleTrackController,
) : Disposable {
    private var trackJob: Job? = null
    private var selectedTrack: SubtitleTrack? = null
    private val scope = scopeProvider.createScope()

    init {
        scope.launch {
            store.playbackState.activeSourceId.asFlow().collect { currentSourceId ->
                trackJob?.cancel()
                // Cancelling the previous job first ensures that only one source's selection is
                // followed at a time.
                trackJob = scope.launch {
                    val sourceStore = store.resolve(SourceStore::class, currentSourceId)

                    sourceStore.selectedSubtitleTrack.asFlow().collect { track ->
                        val selectedController = selectedTrack?.controller
                        val selectedDelegate = selectedController as? DelegatingSubtitleTrackController
                        selectedDelegate?.let {
                            it.setDelegate(null)
                        }
                        val newController = track?.controller
                        val newDelegate = newController as? DelegatingSubtitleTrackController
                        newDelegate?.let {
                            it.setDelegate(subtitleTrackController)
                        }
                        // selectedTrack survives source switches, so the first track emitted by a
                        // new source also detaches the old source's track.
                        selectedTrack = track
                    }
                }
            }
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
