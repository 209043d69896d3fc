/*
 * Callback that receives a source warning code with its message text.
 */
package com.bitmovin.player.core.errors;

import com.bitmovin.player.api.deficiency.SourceWarningCode;

public interface SourceWarningListener {
    void onWarning(SourceWarningCode code, String message);
}
