package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.offline.options.OfflineContentOptions;

/**
 * Read-only view of an offline download's paused and finished state together with its options.
 */
public interface OfflineContentState {
    /**
     * Returns {@code true} if the content is paused, {@code false} otherwise.
     */
    boolean isPaused();

    /**
     * Returns {@code true} if the content is finished, {@code false} otherwise.
     */
    boolean isFinished();

    OfflineContentOptions getOptions();
}
