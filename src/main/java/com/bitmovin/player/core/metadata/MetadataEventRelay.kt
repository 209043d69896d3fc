/*
 * Relays media metadata to listeners with a player-relative time attached. onMetadataParsed
 * resolves the window's source and converts the parse time for non-VOD windows. It records that
 * time in timeOffsets under the metadata with its presentation time unset, and emits a parsed
 * event on the source's own event bus. onMetadata later looks up the recorded time by the same
 * normalized key, falling back to the current playhead, and emits the event through eventEmitter
 * inside the scope. clearOffsets drops all recorded times, and dispose cancels the scope.
 */
package com.bitmovin.player.core.metadata

import com.bitmovin.player.base.internal.Disposable
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.metadata2.toMetadataEvent
import com.bitmovin.player.core.metadata2.toMetadataParsedEvent
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.sourceId
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.playback2.isVod
import com.bitmovin.player.core.playback2.toPlayerTime
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class MetadataEventRelay(
    scopeProvider: ScopeProvider,
    private val store: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val eventEmitter: EventEmitter2,
    private val exoPlayer: PlayerEngine,
) : MetadataListener, Player.Listener, Disposable {
    private val scope = scopeProvider.createScope()

    /**
     * Entries are only added or cleared as a whole, so the map grows with each distinct metadata
     * until clearOffsets runs.
     */
    private val timeOffsets = mutableMapOf<Metadata, Double>()

    /**
     * Metadata never passed to onMetadataParsed, or passed before the last clearOffsets, takes the
     * playhead time when it arrives.
     */
    private fun Metadata.getOffset() =
        timeOffsets[this.normalize()] ?: store.playbackState.playheadTime.value

    /**
     * Returns null while the source's window information is unset; VOD times pass through
     * unchanged, others go through toPlayerTime with the source type.
     */
    private fun Double.adjustTimeForSource(source: InternalSource): Double? {
        val sourceStore = store.resolve(SourceStore::class, source.id)
        val windowInformation = sourceStore.windowInformation.value ?: return null
        val isVod = windowInformation.isVod

        val time = if (!isVod) {
            windowInformation.toPlayerTime(this, source.sourceConfig.type)
        } else {
            this
        }
        return time
    }

    override fun onMetadataParsed(metadata: Metadata, time: Double, windowIndex: Int?) {
        // Empty metadata, or metadata not tied to a window, is neither recorded nor emitted.
        if (metadata.length() == 0 || windowIndex == null) {
            return
        }
        val window = exoPlayer.timeline.getWindow(windowIndex, Timeline.Window())
        val source = sourceProvider.getSource(window.mediaItem.sourceId)
        // If the window information is missing, the raw parse time is recorded instead.
        val playerSourceTime = time.adjustTimeForSource(source) ?: time
        timeOffsets[metadata.normalize()] = playerSourceTime
        metadata.toMetadataParsedEvent(playerSourceTime)?.let {
            source.eventBus.emit(it)
        }
    }

    fun clearOffsets() {
        timeOffsets.clear()
    }

    override fun dispose() {
        scope.cancel()
    }

    override fun onMetadata(exoMetadata: Metadata) {
        if (exoMetadata.length() != 0) {
            exoMetadata.toMetadataEvent(exoMetadata.getOffset())?.let { event ->
                scope.launch {
                    eventEmitter.emit(event)
                }
            }
        }
    }
}
