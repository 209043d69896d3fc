/*
 * Supplies the DRM session manager for one source. It either resolves a fresh one for that source,
 * or, for a clear source when the tweak allows, reuses the manager of the source just before it in
 * the playlist. An info event is emitted whenever a manager is reused.
 */
package com.bitmovin.player.core.loading

import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.core.di.SessionComponent
import com.bitmovin.player.core.drm2.LicenseResolver
import com.bitmovin.player.core.events.EventEmitter3
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.playback.SourceProvider
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DrmSessionManager

internal class DrmSourceSession(
    private val sourceId: String,
    private val playerConfig: PlayerConfig,
    private val playbackSessionStore: SessionComponent,
    private val sourceProvider: SourceProvider,
    private val drmSessionManagerProvider: LicenseResolver,
    private val eventEmitter: EventEmitter3,
) : ExoSourceHolder {

    /**
     * The media item is ignored; every call resolves through getSource.
     */
    override fun get(mediaItem: MediaItem): DrmSessionManager = getSource()

    override fun getSource(): DrmSessionManager {
        // The lambda runs only if reuse is allowed. Example: ids [A, B, C] with sourceId B give
        // pairs (A,B)->A and (B,C)->null, so A; for the first source it yields null.
        return acquireDrmSession(sourceProvider.getSource(sourceId)) {
            // The source that comes directly before this one in the playlist
            val previousSourceId = playbackSessionStore.playbackState
                .sourceIds
                .value
                .zipWithNext { previous, current ->
                    previous.takeIf { current == sourceId }
                }
                .firstOrNull { it != null }
            previousSourceId?.let { sourceProvider.getSource(it).timeline.source }
        }
    }

    private fun acquireDrmSession(source: InternalSource, supplier: () -> DrmSessionManager?): DrmSessionManager {
        // Reuse is tried only when the tweak is on and this source has no DRM config of its own.
        val sessionToReuse = if (
            playerConfig.tweaksConfig.useDrmSessionForClearSources && source.sourceConfig.drmConfig == null
        ) {
            supplier()
        } else {
            null
        }

        if (sessionToReuse != null) {
            eventEmitter.emit(
                SourceEvent.Info("Reusing DRM session from previous source for current clear source."),
            )
        }

        // Resolves a new manager when reuse is off, the source has DRM config, or no previous
        // manager was found.
        return sessionToReuse ?: drmSessionManagerProvider.resolve(source)
    }
}
