/*
 * Watches the source's window information flow and emits a DurationChanged event when the known
 * duration changes. Collection runs in a scope created at construction and keeps the last duration
 * and live flag, with -1.0 meaning unknown. dispose cancels that scope, which ends collection.
 */
package com.bitmovin.player.core.playback2

import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.media2.millisToSeconds
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DurationProcessor(
    scopeProvider: ScopeProvider,
    private val sourceStore: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
) : Disposable {
    private val scope = scopeProvider.createScope()
    private var durationState = DurationState(-1.0, isLive = false)

    init {
        scope.launch {
            sourceStore.sourceState.windowInformation.flow.collect(::updateLastKnownDuration)
        }
    }

    private fun updateLastKnownDuration(windowInformation: WindowInformation?) {
        // Converts the window duration to seconds; a null window maps to -1.0, the unknown value.
        val duration = windowInformation?.duration?.millisToSeconds() ?: -1.0
        val isLive = windowInformation?.isLive ?: false

        // Only the duration is compared, so a change in the live flag alone leaves the stored
        // state as it was.
        if (durationState.duration == duration) {
            return
        }

        val oldState = durationState
        durationState = DurationState(duration, isLive)
        // The state is always updated, but no event is sent for the first known duration (old
        // -1.0) or when the new window is live. For example, an old live window of 30 s followed
        // by a VOD window of 120 s emits (infinity, 120).
        if (oldState.duration != -1.0 && !isLive) {
            eventEmitter.emit(
                SourceEvent.DurationChanged(
                    if (oldState.isLive) Double.POSITIVE_INFINITY else oldState.duration,
                    duration,
                ),
            )
        }
    }

    override fun dispose() {
        scope.cancel()
    }
}
