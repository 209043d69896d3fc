/*
 * Resolves which DrmSessionManager a source plays with. resolve returns the DRM-unsupported
 * manager when the source has no DRM config. When sessions need not be kept alive, it builds a new
 * manager on every call. Otherwise it reuses a manager cached under the config; on a miss it
 * creates one, wraps it in TrackingDrmSessionManager and caches it. createDrmSessionManager picks
 * the license callback by config type, combines it with the media DRM factory in a
 * DefaultDrmSessionManager, and switches to a stored offline license when the source config
 * carries one. Info events report reuse, creation and offline-key use.
 */
package com.bitmovin.player.core.drm2

import android.content.Context
import android.os.Build
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.ClearKeyConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineSourceConfig
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import com.bitmovin.player.core.R
import com.bitmovin.player.core.events.EventEmitter2
import com.bitmovin.player.core.media3.DrmLicenseHelper
import com.bitmovin.player.core.playback.ConfigService
import com.bitmovin.player.core.playback.InternalSource
import com.bitmovin.player.core.drm3.ClearKeyMediaDrmCallback
import com.bitmovin.player.core.drm3.FrameworkMediaDrmFactory
import com.bitmovin.player.core.source.createDownloadListener
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import com.google.android.exoplayer2.util.Util

internal class DefaultDrmSessionManagerFactory(
    private val drmSessionManagerCache: DrmSessionManagerCache,
    private val context: Context,
    private val configService: ConfigService,
    private val eventEmitter: EventEmitter2,
) : LicenseResolver {

    /**
     * Throws UnsupportedDrmException below API 18, and also for any DRM config that is neither
     * ClearKey nor Widevine.
     */
    private fun createDrmSessionManager(source: InternalSource): DefaultDrmSessionManager {
        if (EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
        }

        val drmConfig = source.sourceConfig
        // A null config falls through to the else branch and throws, so this must only be called
        // with a DRM config present, which resolve ensures.
        val config = drmConfig.drmConfig
        // Widevine uses a license data source built from the config, the app user agent and the
        // network config; its warnings are re-emitted as SourceEvent.Warning on the source's own
        // event bus.
        val drmCallback: MediaDrmCallback = when (config) {
            is ClearKeyConfig -> ClearKeyMediaDrmCallback(config)
            is WidevineConfig -> {
                DrmLicenseHelper.createLicenseDataSource(
                    config,
                    Util.getUserAgent(context, context.getString(R.string.app_name)),
                    createDownloadListener(source.eventBus),
                    configService.playerConfig.networkConfig,
                ) { warningCode: SourceWarningCode, message: String ->
                    source.eventBus.emit(SourceEvent.Warning(warningCode, message))
                }
            }
            else -> throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
        }

        val mediaDrmFactory = FrameworkMediaDrmFactory(source.metadataStore, config)

        val defaultDrmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(config.uuid, mediaDrmFactory)
            .apply {
                val tweaksConfig = configService.playerConfig.tweaksConfig

                // Either tweak alone is enough, and both map to the same setting for video and
                // audio tracks.
                if (tweaksConfig.useDrmSessionForClearPeriods || tweaksConfig.useDrmSessionForClearSources) {
                    // Use DRM sessions for clear video and audio content as well
                    this.setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO)
                }
            }
            .setPlayClearSamplesWithoutKeys(true)
            .build(drmCallback)

        // An offline source with a stored key set id plays in MODE_PLAYBACK with that id; without
        // one the manager keeps its default mode and nothing is emitted.
        if (drmConfig is OfflineSourceConfig) {
            drmConfig.drmKey?.also { offlineLicenseKeySetId ->
                defaultDrmSessionManager.setMode(
                    DefaultDrmSessionManager.MODE_PLAYBACK,
                    offlineLicenseKeySetId,
                )
                eventEmitter.emit(PlayerEvent.Info("Using offline license key for playback."))
            }
        }

        return defaultDrmSessionManager
    }

    override fun resolve(source: InternalSource): DrmSessionManager {
        if (EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            throw UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME)
        }

        val drmConfig = source.sourceConfig.drmConfig
        return when {
            // Kept-alive sessions are looked up by config. On a miss the new manager is wrapped so
            // its sessions can later be released together, and storing it also prepares it. The
            // cache's duplicate check cannot fire here, because the store happens only after the
            // lookup missed.
            drmConfig?.shouldKeepDrmSessionsAlive == true -> {
                var drmSessionManager = drmSessionManagerCache.getSessionManager(drmConfig)

                if (drmSessionManager != null) {
                    eventEmitter.emit(PlayerEvent.Info("Reusing DRM session."))
                } else {
                    eventEmitter.emit(PlayerEvent.Info("No DRM session to reuse, creating new one."))
                    drmSessionManager = TrackingDrmSessionManager(createDrmSessionManager(source))
                    drmSessionManagerCache.putSessionManager(drmConfig, drmSessionManager)
                }

                drmSessionManager
            }
            // A fresh, unwrapped manager is built on every call here, and the cache never sees it.
            drmConfig?.shouldKeepDrmSessionsAlive == false -> {
                createDrmSessionManager(source)
            }
            else -> {
                // Reached only when the source has no DRM config, since the two branches above
                // cover true and false.
                DrmSessionManager.DRM_UNSUPPORTED
            }
        }
    }
}
