package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry
import g6.c0_2

/**
 * Video entry that adds width, height and frame rate to the base fields. The values are stored
 * without any range checks.
 */
internal class VideoOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    private val width: Int,
    private val height: Int,
    private val frameRate: Float,
    streamKey: c0_2,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, streamKey, state), VideoOfflineOptionEntry
