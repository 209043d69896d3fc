/*
 * Text option entry for offline content with no fields of its own; name, group index, language,
 * label, codec, stream key and state all go to OfflineOptionEntryBase.
 */
package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.offline.options.TextOfflineOptionEntry
import com.google.android.exoplayer2.offline.StreamKey

internal class TextOptionEntry(
    name: String?,
    groupIndex: Int,
    language: String?,
    label: String?,
    codec: String?,
    optionData: StreamKey,
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(name, groupIndex, language, label, codec, optionData, state), TextOfflineOptionEntry
