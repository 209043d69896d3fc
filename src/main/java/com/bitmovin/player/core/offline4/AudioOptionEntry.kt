package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.AudioOfflineOptionEntry
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import g6.c0_2

/**
 * Audio entry that adds channel count and bitrate to the shared base fields. Name, language, label
 * and codec are passed through as given and may be null.
 */
internal class AudioOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    private val channels: Int,
    private val bitrate: Int,
    streamKey: c0_2,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, streamKey, state), AudioOfflineOptionEntry
