package com.bitmovin.player.core.offline4

import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import g6.c0_2

/**
 * Common fields for all option entries. Only streamKey is exposed as an override; the other values
 * are held privately as given.
 */
internal abstract class OfflineOptionEntryBase(
    private val name: String?,
    private val groupIndex: Int,
    private val language: String?,
    private val label: String?,
    private val codec: String?,
    override val streamKey: c0_2,
    private val state: OfflineOptionEntryState,
) : InternalOfflineOptionEntry
