package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.google.android.exoplayer2.offline.StreamKey

/**
 * Option entry that only carries a track key, without group index, language, label or codec.
 */
internal class DefaultTrackOptionEntry(
    name: String?,
    trackKey: StreamKey = StreamKey(0, 0, 0),
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(
    name = name,
    groupIndex = -1,
    language = null,
    label = null,
    codec = null,
    optionData = trackKey,
    state = state,
),
    OfflineEntryCallback
