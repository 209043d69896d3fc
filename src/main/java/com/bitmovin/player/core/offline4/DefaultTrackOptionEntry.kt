package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import g6.c0_2

/**
 * Option entry that only carries a track key, without group index, language, label or codec.
 */
internal class DefaultTrackOptionEntry(
    name: String?,
    trackKey: c0_2 = c0_2(0, 0, 0),
    state: OfflineOptionEntryState,
) : OfflineOptionEntryBase(
    name = name,
    groupIndex = -1,
    language = null,
    label = null,
    codec = null,
    streamKey = trackKey,
    state = state,
),
    OfflineEntryCallback
