/*
 * Derives the current playback time for the active source from the session store. While a seek or
 * time shift is pending, it reports the request's starting point; otherwise it maps the engine
 * position through the window information. It returns 0.0 when there is no active source or no
 * time can be resolved.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.seek.SeekRequest

/**
 * Provides the current playback time from the store.
 */
internal class StoreTimeProvider(
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val exoPlayer: PlayerEngine,
) : CurrentTimeProvider {
    override fun getCurrentTime(): Double {
        val currentSource = sourceProvider.getActiveSourceOrNull() ?: return 0.0

        // While a request is pending, its origin is reported instead of the engine position.
        return when (val seekRequest = store.playbackState.seekRequest.value) {
            is SeekRequest.Seek -> {
                // A seek that started in another source gives 0.0 here, for example while a switch
                // from source A to the active source B is still pending.
                if (seekRequest.from.sourceId == currentSource.id) {
                    seekRequest.from.time
                } else {
                    0.0
                }
            }

            is SeekRequest.TimeShift -> seekRequest.from

            is SeekRequest.Unspecified -> {
                val sourceState = store.getSourceStore(currentSource.id)
                val windowInformation = sourceState.windowInformation.value

                // Without window information the block yields null, which the elvis below turns
                // into 0.0. Otherwise MediaTimeUtils maps the engine position using the source
                // type.
                windowInformation?.let {
                    MediaTimeUtils.getCurrentPosition(
                        it,
                        exoPlayer.currentPosition,
                        currentSource.sourceConfig.type,
                    )
                }
            }
        } ?: 0.0
    }

    override fun dispose() = Unit // Nothing to do here
}
