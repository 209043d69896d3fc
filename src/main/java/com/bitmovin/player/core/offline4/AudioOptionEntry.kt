/*
 * Audio option entry for offline content: the shared name, group, language, label, codec, stream
 * key and state go to OfflineOptionEntryBase, while channel count and bitrate are kept here
 * privately.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.google.android.exoplayer2.offline.StreamKey

internal class AudioOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    private val channels: Int,
    private val bitrate: Int,
    optionData: StreamKey,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, optionData, state), AudioOfflineOptionEntry
