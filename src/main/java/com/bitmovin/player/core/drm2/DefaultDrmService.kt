package com.bitmovin.player.core.drm2

import com.bitmovin.player.api.drm.DrmData
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.di.ThumbnailComponent
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.exoplayer.PlayerEngine
import com.bitmovin.player.core.exoplayer.getWindowSource
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.source.hls.HlsManifest
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Parses DRM data from the HLS manifest of a source and emits it as events.
 *
 * @param sourceId The source id.
 * @param scopeProvider The scope provider.
 * @param store The store whose state changes trigger a new look at the manifest.
 * @param eventEmitter Our internal event-emitter.
 * @param exoPlayer The player engine to access the timeline with.
 */
internal class DefaultDrmService(
    private val sourceId: String,
    scopeProvider: ScopeProvider,
    store: ThumbnailComponent,
    private val eventEmitter: EventEmitter3,
    private val exoPlayer: PlayerEngine,
) : DrmService {
    /**
     * Cancelling this scope in release stops the timeline collection started in init.
     */
    private val scope = scopeProvider.createScope()

    /**
     * Remembers every scheme data already emitted, so a timeline update never emits the same PSSH
     * twice for this source.
     */
    private val pendingDrmData = mutableListOf<DrmInitData.SchemeData>()

    init {
        // Every non-null timeline change rescans the whole playlist; deduplication keeps this
        // repeated scan from emitting events again.
        store.sourceState.windowInformation.observe()
            .filterNotNull()
            .onEach { _ ->
                exoPlayer.timeline.getWindowSource(sourceId)?.let {
                    processManifest(it)
                }
            }
            .launchIn(scope)
    }

    private fun processManifest(manifest: HlsManifest) {
        // Only Widevine scheme data is collected; segments without DRM init data add nothing.
        manifest.mediaPlaylist.segments
            .flatMap { segment ->
                segment.drmInitData?.let { drmInitData ->
                    DrmInfoFinder.getDrmInfos(drmInitData, WidevineConfig.UUID) ?: emptyList()
                }
                    ?: emptyList()
            }
            .distinct()
            .filterNot { pendingDrmData.contains(it) }
            .forEach { schemedData ->
                pendingDrmData.add(schemedData)
                // Scheme data without a payload is still recorded as seen, but no event is emitted
                // for it.
                schemedData.data?.let { data ->
                    eventEmitter.emit(SourceEvent.DrmDataParsed(DrmData(data, DrmData.Type.PsshBox)))
                }
            }
    }

    override fun release() {
        scope.cancel()
    }
}
