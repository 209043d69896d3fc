/*
 * Extends the public OfflineOptionEntry with getOptionData, which exposes an ExoPlayer StreamKey.
 */
package com.bitmovin.player.core.offline4;

import com.bitmovin.player.api.offline.options.OfflineOptionEntry;

import com.google.android.exoplayer2.offline.StreamKey;

public interface InternalOfflineOptionEntry extends OfflineOptionEntry {
    StreamKey getOptionData();
}
