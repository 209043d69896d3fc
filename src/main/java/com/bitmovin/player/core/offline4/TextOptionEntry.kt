package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import g6.c0_2

/**
 * Text entry with no fields beyond the base. Name, language, label and codec are nullable and are
 * passed through unchanged.
 */
internal class TextOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    streamKey: c0_2,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, streamKey, state), TextOfflineOptionEntry
