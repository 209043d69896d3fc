/*
 * Exposes the shared AUTO_QUALITY instance as the default video quality through a static getter.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;

public final class DefaultVideoQualityHolder {
    private static final VideoQuality QUALITY = VideoQualityTracker.AUTO_QUALITY;

    public static final VideoQuality getDefaultQuality() {
        return QUALITY;
    }
}
