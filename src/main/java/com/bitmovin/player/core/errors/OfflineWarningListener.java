/*
 * Callback that receives an offline warning code with its message text.
 */
package com.bitmovin.player.core.errors;

import com.bitmovin.player.api.deficiency.OfflineWarningCode;

public interface OfflineWarningListener {
    void onWarning(OfflineWarningCode code, String message);
}
