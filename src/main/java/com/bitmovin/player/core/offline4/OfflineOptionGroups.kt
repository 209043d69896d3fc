/*
 * Bundles the video, audio and text option entry lists of offline content into an
 * OfflineContentOptions; each getter returns the very list given at construction, so order and
 * contents stay as the caller built them.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineContentOptions
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry

internal class OfflineOptionGroups(
    private val videoOptions: List<VideoOfflineOptionEntry>,
    private val audioOptions: List<AudioOfflineOptionEntry>,
    private val textOptions: List<TextOfflineOptionEntry>,
    private val trackKeys: OfflineEntryCallback?,
) : OfflineContentOptions {
    override fun getAudioOptions() = audioOptions
    override fun getVideoOptions() = videoOptions
    override fun getTextOptions() = textOptions
}
