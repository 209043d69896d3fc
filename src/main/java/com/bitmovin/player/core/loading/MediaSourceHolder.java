/*
 * Marks an object that wraps a MediaPeriod, and lets callers reach the innermost period through
 * any chain of such wrappers.
 */
package com.bitmovin.player.core.loading;

import com.google.android.exoplayer2.source.MediaPeriod;

public interface MediaSourceHolder {
    MediaPeriod getMediaSource();

    default MediaPeriod getUnwrappedMediaSource() { return MediaSourceHolderDefaults.getUnwrappedMediaSource(this); }

    public static final class MediaSourceHolderDefaults {
        public static MediaPeriod getUnwrappedMediaSource(MediaSourceHolder mediaSourceHolder) {
            MediaPeriod mediaSource = mediaSourceHolder.getMediaSource();
            // Recurses while the wrapped period is itself a holder; for holder A wrapping holder B
            // wrapping plain period P, the result is P.
            return mediaSource instanceof MediaSourceHolder ? ((MediaSourceHolder) mediaSource).getUnwrappedMediaSource() : mediaSource;
        }
    }
}
