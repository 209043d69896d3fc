/*
 * Runnable that brings the stored Widevine offline license of a downloaded content item up to
 * date. run calls updateDrmLicense and reports the outcome through the callback given to
 * setCallback, so that callback must be set before the task runs. updateDrmLicense reads the
 * stored track states and the stored license. Depending on the tracks, the license durations and
 * whether the license is renewable, it clears, restores, skips, or releases and fetches the
 * license again. A fetch builds a Format with DRM init data from the DASH, HLS or Smooth manifest
 * through a data source backed by the content's cache, then acquires a license and writes it to
 * the DrmStore.
 */
package com.bitmovin.player.core.offline5

import android.net.Uri
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.drm.DrmConfig
import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.api.offline.ResourceIdentifierCallback
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.datasource.HttpsFallbackDataSourceFactory
import com.bitmovin.player.core.dash2.BitmovinDashManifestParser
import com.bitmovin.player.core.drm.DrmStore
import com.bitmovin.player.core.errors.LogSink
import com.bitmovin.player.core.errors.OfflineWarningListener
import com.bitmovin.player.core.errors.SourceWarningListener
import com.bitmovin.player.core.media2.AdComponents
import com.bitmovin.player.core.media2.toMediaItem
import com.bitmovin.player.core.media3.DrmLicenseHelper
import com.bitmovin.player.core.offline2.OffThreadDownloadHelper
import com.bitmovin.player.core.offline2.createKeyMapper
import com.bitmovin.player.core.offline2.SourceTypes
import com.bitmovin.player.core.offline2.getDataFile
import com.bitmovin.player.core.offline2.getDrmFile
import com.bitmovin.player.core.offline2.getContentDataFile
import com.bitmovin.player.core.offline3.SimpleCacheProvider
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.offline.OfflineContent
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifest
import com.google.android.exoplayer2.source.smoothstreaming.manifest.SsManifestParser
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.ParsingLoadable
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * Only the first element of streamKeys is used to pick the format for a fetch; null or empty lets
 * each source type choose its own default.
 */
internal class DrmLicenseUpdateTask(
    private val offlineContent: OfflineContent,
    private val userAgent: String,
    private val releaseIfNoTracks: Boolean = true,
    private val streamKeys: List<StreamKey>? = null,
    private val sourceWarningCallback: SourceWarningListener,
    private val sourceInfoCallback: LogSink,
    private val offlineWarningCallback: OfflineWarningListener,
) : Runnable {

    /**
     * While this is null, run still does its work but the result and any error are dropped.
     */
    private var callback: LicenseUpdateCallback? = null

    /**
     * Returns false when the source has no DRM config, its DRM is not Widevine, the durations lead
     * to a skip, or a first fetch finds no Format. It returns true after the renew path and after
     * the release-and-refetch path.
     */
    internal fun updateDrmLicense(): Boolean {
        val drmConfig = offlineContent.sourceConfig.drmConfig ?: return false
        // The cast is reached only when the UUID matches, so any other DRM system makes this
        // method return false.
        val widevineConfig = drmConfig.takeIf { it.uuid == WidevineConfig.UUID } as? WidevineConfig ?: return false

        // Get all downloaded tracks for the offline content
        val trackStateStore = TrackStateStore(offlineContent.getContentDataFile())
        val tracks = trackStateStore.read(*SourceTypes.DEFAULT_HANDLERS)

        val drmStore = DrmStore(offlineContent.getDrmFile())

        val offlineLicense = drmStore.read()

        // Release all downloaded licenses if the list of download tracks is empty.
        if (releaseIfNoTracks && tracks.isEmpty()) {
            sourceInfoCallback.log("Removing offline license")
            drmStore.clear()
            // Reports an update only when there was a stored license to remove.
            return offlineLicense != null
        }

        // Lazy, so the cache is opened only on the paths that fetch a license; the renew and skip
        // paths never touch it.
        val dataSource = lazy { SimpleCacheProvider.getCache(offlineContent.getDataFile()) }
        // An empty stored license is handled like a missing one, so a fresh license is fetched.
        if (offlineLicense != null && offlineLicense.isNotEmpty()) {
            // The license is left as it is when both durations are returned as Long.MAX_VALUE
            val playbackDurations =
                DrmLicenseHelper.parseDrmResponse(offlineLicense, widevineConfig.licenseUrl, userAgent)

            val licensePlaybackDuration = playbackDurations.first
            val licenseSecurityDuration = playbackDurations.second
            val isLicenseDurationExhausted =
                licensePlaybackDuration == Long.MAX_VALUE && licenseSecurityDuration == Long.MAX_VALUE
            // Any pair other than both Long.MAX_VALUE, for example (3600, Long.MAX_VALUE), leads
            // to a renewal here.
            if (!isLicenseDurationExhausted) {
                // Renew the existing DRM license
                if (widevineConfig.isLicenseRenewable) {
                    sourceInfoCallback.log("Renew existing DRM license")
                    // Works on the stored license bytes alone and needs neither the manifest nor
                    // the cache.
                    DrmLicenseHelper.restoreLicense(
                        offlineLicense,
                        widevineConfig,
                        userAgent,
                        sourceWarningCallback
                    )
                } else {
                    // Release and then renew DRM license
                    sourceInfoCallback.log("Release DRM license")
                    // Only DrmSessionException is caught here. Any other exception ends this
                    // method and reaches run's catch block.
                    try {
                        DrmLicenseHelper.releaseLicense(
                            offlineLicense,
                            widevineConfig,
                            userAgent,
                            sourceWarningCallback
                        )
                    } catch (e: DrmSession.DrmSessionException) {
                        // In case we couldn't release the license, we report the warning to the user
                        // so they are aware about this issue
                        logger.error(DrmLicenseHelper.releaseFailedMessage, e)
                        // The warning does not stop the refetch below; a license is fetched even
                        // when the release failed.
                        offlineWarningCallback.onWarning(
                            OfflineWarningCode.DrmLicenseReleaseFailed,
                            DrmLicenseHelper.releaseFailedMessage + " Reason: " + e.message
                        )
                        e.printStackTrace()
                    }

                    sourceInfoCallback.log("Refetch DRM license")
                    storeDrmLicense(
                        widevineConfig,
                        drmStore,
                        streamKeys,
                        createDataSourceFactory(
                            dataSource.value,
                            offlineContent.resourceIdentifierCallback
                        )
                    )
                }
            } else {
                sourceInfoCallback.log("Skip license update because of enough remaining license duration")
                return false
            }
        } else {
            // First fetch: the result is returned directly, so false means no Format could be
            // built.
            return storeDrmLicense(
                widevineConfig,
                drmStore,
                streamKeys,
                createDataSourceFactory(
                    dataSource.value,
                    offlineContent.resourceIdentifierCallback
                )
            )
        }

        return true
    }

    // Do the actual DRM license fetching
    private fun storeDrmLicense(
        drmConfig: DrmConfig,
        drmStore: DrmStore,
        streamKeys: List<StreamKey>?,
        dataSourceFactory: DataSource.Factory
    ): Boolean {
        // The name is historical to the code but the value is a Format; null here means nothing is
        // written to the store.
        val mediaSource = createMediaSource(
            offlineContent.sourceConfig,
            streamKeys?.firstOrNull(),
            dataSourceFactory
        ) ?: return false

        // The license is requested using the DRM init data of the chosen Format.
        val licenseResponse = DrmLicenseHelper.acquireLicense(
            mediaSource,
            drmConfig,
            userAgent,
            sourceWarningCallback
        )

        // Replaces whatever license the store held before.
        drmStore.write(licenseResponse)

        return true
    }

    /**
     * Source types other than DASH, HLS and Smooth yield null, which makes storeDrmLicense return
     * false.
     */
    private fun createMediaSource(
        sourceConfig: SourceConfig,
        streamKey: StreamKey?,
        dataSourceFactory: DataSource.Factory
    ): Format? = when (sourceConfig.type) {
        SourceType.Dash -> createDashMediaSource(
            dataSourceFactory = dataSourceFactory,
            manifest = loadDashManifest(sourceConfig, dataSourceFactory),
            streamKey = streamKey
        )

        // Prepares an HLS download helper and waits with a limit of 5.0 for it. On timeout a
        // general source warning is raised and null is returned.
        SourceType.Hls -> runWithOffThreadHelper(
            sourceConfig = sourceConfig,
            dataSourceFactory = dataSourceFactory,
            streamKeys = streamKey?.let { listOf(it) }
        ) { helper ->
            if (helper.waitForPrepared(5.0)) {
                helper.helper?.selectFormat()
            } else {
                logger.warn("Failed to fetch asset data for DRM download")
                sourceWarningCallback.onWarning(
                    SourceWarningCode.General,
                    "Failed to fetch asset data for DRM download"
                )
                null
            }
        }

        // The Smooth manifest is loaded and parsed synchronously on the calling thread.
        SourceType.Smooth -> loadSmoothManifest(sourceConfig, dataSourceFactory)
            .selectFormat()

        else -> null
    }

    /**
     * With a stream key, the matching representation is used. Without one, the format with DRM
     * init data is loaded from the first period.
     */
    private fun createDashMediaSource(
        manifest: DashManifest,
        streamKey: StreamKey?,
        dataSourceFactory: DataSource.Factory
    ): Format? = if (streamKey != null) {
        manifest.resolveDashSource(streamKey, dataSourceFactory)
    } else {
        DashUtil.loadFormatWithDrmInitData(dataSourceFactory.createDataSource(), manifest.getPeriod(0))
    }

    private fun DashManifest.resolveDashSource(
        streamKey: StreamKey,
        dataSourceFactory: DataSource.Factory
    ): Format {
        val representation = period(streamKey)
        val adaptationSetId = adaptationSetId(streamKey)
        // The format read from the media is merged with the manifest's format info. If no sample
        // format can be loaded, the manifest's own representation format is used instead.
        return DashUtil.loadSampleFormat(dataSourceFactory.createDataSource(), adaptationSetId, representation)?.withManifestFormatInfo(representation.format)
            ?: representation.format
    }

    /**
     * use closes the helper once block returns, so block must finish all work with the helper
     * before returning its result.
     */
    private fun <T> runWithOffThreadHelper(
        sourceConfig: SourceConfig,
        streamKeys: List<StreamKey>?,
        dataSourceFactory: DataSource.Factory,
        block: (OffThreadDownloadHelper) -> T
    ): T {
        // Built with a default PlayerConfig, not the app's player configuration.
        val mediaItem = sourceConfig.toMediaItem(streamKeys, PlayerConfig())
        return AdComponents.createDependencyCreator().createSessionFactory().use { helper ->
            helper.createAndPrepareDownloadHandler(
                mediaItem,
                HlsMediaSource.Factory(DefaultHlsDataSourceFactory(dataSourceFactory)).setAllowChunklessPreparation(false).createMediaSource(mediaItem)
            )
            // Chunkless preparation is disabled above, so preparation reads media chunks and not
            // only the playlist when it builds formats.
            block(helper)
        }
    }

    // The last argument is the manifest data type
    private fun loadDashManifest(sourceConfig: SourceConfig, dataSourceFactory: DataSource.Factory): DashManifest =
        ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            BitmovinDashManifestParser(sourceWarningCallback),
            Uri.parse(sourceConfig.url),
            4
        )

    // The last argument is the manifest data type
    private fun loadSmoothManifest(sourceConfig: SourceConfig, dataSourceFactory: DataSource.Factory): SsManifest =
        ParsingLoadable.load(
            dataSourceFactory.createDataSource(),
            SsManifestParser(),
            Uri.parse(sourceConfig.url),
            4
        )

    /**
     * With no cache, requests go straight to the network factory. Otherwise they go through
     * CacheDataSource, which reads cached data first and falls back to the network.
     */
    private fun createDataSourceFactory(
        cache: Cache?,
        resourceCallback: ResourceIdentifierCallback?
    ): DataSource.Factory {
        var baseDataSourceFactory =
            HttpsFallbackDataSourceFactory(
                userAgent,
                null,
                sourceWarningCallback,
            )
        return if (cache == null) {
            baseDataSourceFactory
        } else {
            CacheDataSource.Factory().apply {
                setCache(cache)
                setUpstreamDataSourceFactory(baseDataSourceFactory)
                if (resourceCallback != null) {
                    // Cache keys are built from the resource identifier callback only when one is
                    // given; otherwise CacheDataSource's default keys apply.
                    setCacheKeyFactory(createKeyMapper(resourceCallback))
                }
            }
        }
    }

    internal fun setCallback(callback: LicenseUpdateCallback?) {
        this.callback = callback
    }

    interface LicenseUpdateCallback {
        /**
         * DRM license update succeeded.
         */
        fun onSuccess(id: String, hasUpdatedLicense: Boolean)

        /**
         * Something went wrong during DRM license update.
         */
        fun onError(id: String, exception: Exception)
    }

    /**
     * Any Exception thrown by updateDrmLicense is printed and passed to onError with the content
     * ID; success passes on whether the license changed.
     */
    override fun run() {
        try {
            val hasUpdatedLicense = updateDrmLicense()
            callback?.onSuccess(offlineContent.contentID, hasUpdatedLicense)
        } catch (e: Exception) {
            e.printStackTrace()
            callback?.onError(offlineContent.contentID, e)
        }
    }
}
