/*
 * Video option entry for offline content: the common entry values go to OfflineOptionEntryBase,
 * and width, height and frame rate are kept privately here beside the stream key used as option
 * data.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.VideoOfflineOptionEntry
import com.google.android.exoplayer2.offline.StreamKey

internal class VideoOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    private val width: Int,
    private val height: Int,
    private val frameRate: Float,
    optionData: StreamKey,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, optionData, state), VideoOfflineOptionEntry
