package com.bitmovin.player.core.audio

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.di.deviceState
import com.bitmovin.player.core.selection.EmsgTrackSelector
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Re-evaluates the audio track selection whenever the built-in speaker usage,
 * the preferred language or the preferred audio track changes.
 */
internal class PreferredAudioProcessor(
    private val store: ThumbnailComponent,
    private val trackSelector: EmsgTrackSelector,
    scopeProvider: ScopeProvider,
) : Disposable {
    private val scope = scopeProvider.createScope()

    init {
        // All three flows are state flows, so selection is re-evaluated once right away and then on
        // each change.
        scope.launch {
            combine(
                store.deviceState.isUsingBuiltInSpeaker.asStateFlow(),
                store.deviceState.preferredLanguage.asStateFlow(),
                store.sourceState.preferredAudioTrack.asStateFlow(),
            ) { }.collect {
                trackSelector.resetSelection()
            }
        }
    }
    override fun dispose() {
        // Cancelling the scope stops the collection, so no re-evaluation happens after disposal.
        scope.cancel()
    }
}
