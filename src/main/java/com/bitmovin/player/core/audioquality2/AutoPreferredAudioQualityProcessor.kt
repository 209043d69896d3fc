/*
 * Keeps the store's audio quality selection in line with the preferred audio quality while no cast
 * session is connected. A collector on the cast connection state starts a local job on
 * Disconnected and cancels it on Connected. That job watches the preferred quality, finds the
 * preferred audio source whose key matches the active period, and dispatches SelectAudioQuality.
 * All coroutines run in one scope, which dispose cancels.
 */
package com.bitmovin.player.core.audioquality2

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.SourceAction
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.loading.matchesKey
import com.bitmovin.player.core.volume.CastConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class AutoPreferredAudioQualityProcessor(
    private val sourceId: String,
    private val store: ThumbnailComponent,
    scopeProvider: ScopeProvider,
) : Disposable {

    private val scope = scopeProvider.createScope()

    init {
        scope.launch {
            // Only Connected and Disconnected act here; any other state leaves the current local
            // job as it is.
            store.playerState.castConnectionState.asFlow().collect { connectionState ->
                if (connectionState == CastConnectionState.Connected) {
                    localPreferredAudioJob?.cancel()
                } else if (connectionState == CastConnectionState.Disconnected) {
                    localPreferredAudioJob = scope.launch {
                        continuouslyProcessLocalPreferredAudio()
                    }
                }
            }
        }
    }

    private var localPreferredAudioJob: Job? = null

    private suspend fun continuouslyProcessLocalPreferredAudio() {
        store.sourceState.preferredAudioQuality
            .asFlow()
            .collect { preferredAudio ->
                val periodId = store.sourceState.preferredAudioSources
                    .value
                    .keys
                    .firstOrNull { periodId -> matchesKey(periodId, store.sourceState.activePeriodId.value) }
                    ?: return@collect

                val preferredAudioSource = store.sourceState.preferredAudioSources.value[periodId]
                    ?: return@collect
                // Dispatches only for AUTO, or for an explicit preference equal to the source's
                // quality while it is selectable; preferring any other quality does nothing.
                if (preferredAudio != AudioQualitySelector.AUTO_QUALITY && (
                        preferredAudio != preferredAudioSource.audioQuality ||
                            !preferredAudioSource.isSelectable)
                ) {
                    return@collect
                }
                // The dispatched quality is always the preferred source's; isAuto alone records
                // whether AUTO was asked for.
                store.dispatch(
                    SourceAction.SelectAudioQuality(
                        sourceId = sourceId,
                        periodId = periodId,
                        groupIndex = preferredAudioSource.groupIndex,
                        audioQuality = preferredAudioSource.audioQuality,
                        isAuto = preferredAudio == AudioQualitySelector.AUTO_QUALITY,
                    ),
                )
            }
    }

    override fun dispose() {
        // Cancelling the scope also stops the cast collector and any running local job.
        scope.cancel()
    }
}
