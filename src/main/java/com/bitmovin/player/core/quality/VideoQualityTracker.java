/*
 * Shared contract for video quality trackers: a disposable source of the current quality. It also
 * holds the AUTO_QUALITY constant that both trackers pass to their base class.
 */
package com.bitmovin.player.core.quality;

import com.bitmovin.player.api.media.video.quality.VideoQuality;
import com.bitmovin.player.base.internal.Disposable;

public interface VideoQualityTracker extends Disposable {
    // Stands for automatic quality selection.
    public static final VideoQuality AUTO_QUALITY = new VideoQuality("auto", "auto", -1, null, -1.0f, -1, -1);
    /**
     * A single instance created once; the private constructor prevents any other.
     */
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    VideoQuality getCurrentQuality();

    final class Defaults {
        static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
