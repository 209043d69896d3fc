/*
 * Receives player errors either as a built PlayerEvent.Error or as an error code with optional
 * data and string parameters.
 */
package com.bitmovin.player.core.errors;

import com.bitmovin.player.api.deficiency.PlayerErrorCode;
import com.bitmovin.player.api.event.PlayerEvent;

public interface PlayerErrorListener {
    void onError(PlayerEvent.Error event);

    void onErrorCode(PlayerErrorCode code, Object data, String... params);
}
