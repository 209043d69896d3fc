package com.bitmovin.player.core.loading;

public interface MediaSourceHolder {
    i6.y_2 getMediaSource();

    i6.y_2 getUnwrappedMediaSource();

    public static final class MediaSourceHolderDefaults {
        /**
         * Unwraps recursively: if the held source is itself a holder, descend until a plain source
         * is reached.
         */
        public static i6.y_2 getUnwrappedMediaSource(MediaSourceHolder mediaSourceHolder) {
            i6.y_2 mediaSource = mediaSourceHolder.getMediaSource();
            return mediaSource instanceof MediaSourceHolder ? ((MediaSourceHolder) mediaSource).getUnwrappedMediaSource() : mediaSource;
        }
    }
}
