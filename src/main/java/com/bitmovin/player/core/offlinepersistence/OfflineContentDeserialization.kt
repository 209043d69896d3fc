/*
 * Rebuilds an OfflineContent from stored bytes by trying three decoders. Each decoder turns any
 * exception into null so that the next one is tried, and deserialize throws only when all three
 * return null. The surrogate path decodes a serialized holder and then unmarshals its parceled
 * callback bytes as a separate step. Widevine callbacks recovered that way are copied into the
 * source config's WidevineConfig before OfflineContent.create receives that config.
 */
package com.bitmovin.player.core.offlinepersistence

import com.bitmovin.player.api.drm.WidevineConfig
import com.bitmovin.player.base.internal.logging.InternalLogger
import com.bitmovin.player.core.offline2.OfflineContentCreator
import com.bitmovin.player.core.parcelable.ParcelableCreators.getOfflineContentCallbacksCreator
import com.bitmovin.player.core.scheduling2.SchedulerProvider
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.util.ParcelUtil
import kotlinx.serialization.decodeFromString

// Tries the surrogate, parcel and JSON formats in turn.
internal fun ByteArray.deserialize(): OfflineContent =
    deserializeWithSurrogate()
        ?: deserializeWithParcel()
        ?: deserializeWithJson()
        ?: error("Could not recreated/deserialize OfflineContent from stored data")

private fun ByteArray.deserializeWithParcel(): OfflineContent? =
    runCatching { ParcelUtil.unmarshall(this, OfflineContentCreator) }
        .getOrNull()

private fun ByteArray.deserializeWithJson(): OfflineContent? =
    runCatching {
        // The stored bytes are read as UTF-8 text before decoding.
        SchedulerProvider.instance.computationScheduler().decodeFromString<OfflineContent>(String(this, Charsets.UTF_8))
    }.getOrNull()

private fun ByteArray.deserializeWithSurrogate(): OfflineContent? =
    runCatching { deserializeWithOfflineContentSurrogate() }
        .getOrNull()

internal fun ByteArray.deserializeWithOfflineContentSurrogate(): OfflineContent {
    val scheduler = SchedulerProvider.instance.ioScheduler()
    val surrogate = scheduler.decodeFromString<OfflineContentSurrogate>(this.decodeToString())
    // A callback failure is logged rather than thrown, so the content is still created. Callbacks
    // then stays null, and both the Widevine and resource identifier callbacks are skipped.
    val callbacks = kotlin.runCatching {
        ParcelUtil.unmarshall(surrogate.parceledCallbacks.data, getOfflineContentCallbacksCreator())
    }.onFailure {
        InternalLogger.error("Could not reconstruct callbacks for offline content.", it)
    }.getOrNull()

    val widevineCallbacks = callbacks?.widevineCallbacksCreator?.create()
    val sourceConfig = surrogate.sourceConfig

    // This applies only when drmConfig is a WidevineConfig. The change shows up in the result
    // because sourceConfig is the same object as the surrogate.sourceConfig passed below.
    widevineCallbacks?.let { wc ->
        (sourceConfig.drmConfig as? WidevineConfig)?.let { widevineConfig ->
            widevineConfig.prepareMessageCallback = wc.prepareMessageCallback
            widevineConfig.prepareLicenseCallback = wc.prepareLicenseCallback
        }
    }

    return OfflineContent.create(
        surrogate.contentId,
        surrogate.rootFolder,
        surrogate.sourceConfig,
        callbacks?.resourceIdentifierCallback,
    )
}
