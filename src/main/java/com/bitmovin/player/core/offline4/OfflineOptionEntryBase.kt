package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.google.android.exoplayer2.offline.StreamKey

/**
 * Common fields for all option entries. Only optionData is exposed as an override; the other values
 * are held privately as given.
 */
internal abstract class OfflineOptionEntryBase(
    private val name: String?,
    private val groupIndex: Int,
    private val language: String?,
    private val label: String?,
    private val codec: String?,
    private val optionData: StreamKey,
    private val state: OfflineOptionEntryState,
) : InternalOfflineOptionEntry {
    override fun getOptionData(): StreamKey = optionData
}
