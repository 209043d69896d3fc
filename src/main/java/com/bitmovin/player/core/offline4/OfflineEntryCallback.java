package com.bitmovin.player.core.offline4;

/**
 * The option entry of the track that a content has selected for download.
 */
public interface OfflineEntryCallback extends InternalOfflineOptionEntry {
}
