/*
 * Decides whether a seek request comes from an internal origin.
 */
package com.bitmovin.player.core.playback;

import com.bitmovin.player.core.seek.PlayheadVisibility;
import com.bitmovin.player.core.seek.SeekRequest;
import kotlin.NoWhenBranchMatchedException;

public final class PlaybackTypeChecker {
    public static final boolean isInternalSource(SeekRequest seekRequest) {
        return isInternalSourceInternal(seekRequest);
    }

    /**
     * Unspecified requests count as internal, and Seek and TimeShift compare their origin with
     * PlayheadVisibility.Internal. Any other subtype throws NoWhenBranchMatchedException, and so
     * does null, since no instanceof test matches it.
     */
    private static final boolean isInternalSourceInternal(SeekRequest seekRequest) {
        if (seekRequest instanceof SeekRequest.Unspecified) {
            return true;
        } else {
            if (seekRequest instanceof SeekRequest.Seek) {
                // Any origin other than Internal yields false.
                return ((SeekRequest.Seek) seekRequest).getOrigin() == PlayheadVisibility.Internal;
            } else if (seekRequest instanceof SeekRequest.TimeShift) {
                if (((SeekRequest.TimeShift) seekRequest).getOrigin() == PlayheadVisibility.Internal) {
                    return true;
                }
                return false;
            } else {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
