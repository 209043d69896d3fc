package com.bitmovin.player.core.cast

import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.source.SourceConfig
import com.google.android.gms.cast.MediaMetadata
import org.json.JSONException
import org.json.JSONObject

/**
 * What a source's Cast media info is made of: its content id (the source URL), its metadata (title,
 * description and further entries) and the custom data sent along (the receiver settings and the
 * source's own metadata).
 */
internal object CastMediaUtil {

    fun contentId(sourceConfig: SourceConfig): String = sourceConfig.url

    fun buildMetadata(sourceConfig: SourceConfig, metadataOptions: Map<String, String>): MediaMetadata =
        MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE).apply {
            sourceConfig.title?.let { putString(MediaMetadata.KEY_TITLE, it) }
            sourceConfig.description?.let { putString(MediaMetadata.KEY_SUBTITLE, it) }
            metadataOptions.forEach { (key, value) -> putString(key, value) }
        }

    /** The receiver settings followed by the source's metadata; null when both are empty. */
    fun customData(sourceConfig: SourceConfig, remoteControlConfig: RemoteControlConfig): Map<String, String>? =
        (remoteControlConfig.customReceiverConfig + sourceConfig.metadata.orEmpty()).takeIf { it.isNotEmpty() }

    fun toJsonObject(data: Map<String, String>?): JSONObject? =
        data?.let {
            try {
                JSONObject(it as Map<*, *>)
            } catch (e: JSONException) {
                null
            }
        }
}
