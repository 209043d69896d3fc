/*
 * Converts internal error events into their public form. Offline errors with a DRM code become
 * source errors with the matching SourceErrorCode, other offline errors become an
 * OfflineErrorEvent with the same code, and any other event is returned as the same instance.
 */
package com.bitmovin.player.core.offline5;

import com.bitmovin.player.api.deficiency.ErrorEvent;
import com.bitmovin.player.api.deficiency.OfflineErrorCode;
import com.bitmovin.player.api.deficiency.SourceErrorCode;
import com.bitmovin.player.api.event.OfflineEvent;
import com.bitmovin.player.api.event.SourceEvent;
import com.bitmovin.player.api.offline.OfflineErrorEvent;

public final class OfflineErrorMapper {
    public static final ErrorEvent toPublicError(ErrorEvent errorEvent) {
        return convertOfflineError(errorEvent);
    }

    private static final ErrorEvent convertOfflineError(ErrorEvent errorEvent) {
        if (errorEvent instanceof OfflineEvent.Error) {
            OfflineEvent.Error error = (OfflineEvent.Error) errorEvent;
            OfflineErrorCode code = error.getCode();
            switch (code) {
                case DrmGeneral:
                    return new SourceEvent.Error(SourceErrorCode.DrmGeneral, errorEvent.getMessage(), errorEvent.getData());
                case DrmUnsupported:
                    return new SourceEvent.Error(SourceErrorCode.DrmUnsupported, errorEvent.getMessage(), errorEvent.getData());
                // Message and data are carried over as they are in every branch, so only the event
                // class and code type change.
                default:
                    return new OfflineErrorEvent(error.getCode(), errorEvent.getMessage(), errorEvent.getData());
            }
        }
        return errorEvent;
    }
}
