// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// What to load on the receiver (a queue), how fast, from when, and whether to start playing.
package com.google.android.gms.cast;

public final class MediaLoadRequestData {
    private MediaQueueData queueData;
    private MediaInfo mediaInfo;
    private double playbackRate = 1.0;
    private Boolean autoplay = true;
    private long currentTime = -1;

    private MediaLoadRequestData() {
    }

    public MediaQueueData getQueueData() {
        return queueData;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public double getPlaybackRate() {
        return playbackRate;
    }

    public Boolean getAutoplay() {
        return autoplay;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public static class Builder {
        private final MediaLoadRequestData data = new MediaLoadRequestData();

        public Builder setQueueData(MediaQueueData queueData) {
            data.queueData = queueData;
            return this;
        }

        public Builder setMediaInfo(MediaInfo mediaInfo) {
            data.mediaInfo = mediaInfo;
            return this;
        }

        public Builder setPlaybackRate(double playbackRate) {
            data.playbackRate = playbackRate;
            return this;
        }

        public Builder setAutoplay(Boolean autoplay) {
            data.autoplay = autoplay;
            return this;
        }

        public Builder setCurrentTime(long currentTime) {
            data.currentTime = currentTime;
            return this;
        }

        public MediaLoadRequestData build() {
            return data;
        }
    }
}
