/*
 * Receives source warnings as a built SourceEvent.Warning or as a code with parameters, and source
 * errors as a code with optional data and string parameters.
 */
package com.bitmovin.player.core.errors;

import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.api.event.SourceEvent;

public interface SourceEventListener {
    void onWarning(SourceEvent.Warning event);

    void onError(SourceErrorCode code, Object data, String... params);

    void onWarningCode(SourceWarningCode code, String... params);
}
