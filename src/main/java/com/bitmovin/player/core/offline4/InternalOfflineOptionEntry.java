package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

import g6.c0_2;

/**
 * Offline option entry that also exposes its underlying option data.
 */
public interface InternalOfflineOptionEntry extends OfflineOptionEntry {
    c0_2 getOptionData();
}
