// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
// Where to seek to (milliseconds), or to the live edge.
package com.google.android.gms.cast;

public final class MediaSeekOptions {
    private long position;
    private boolean seekToInfinite;

    private MediaSeekOptions() {
    }

    public long getPosition() {
        return position;
    }

    public boolean isSeekToInfinite() {
        return seekToInfinite;
    }

    public static class Builder {
        private final MediaSeekOptions options = new MediaSeekOptions();

        public Builder setPosition(long position) {
            options.position = position;
            return this;
        }

        public Builder setIsSeekToInfinite(boolean seekToInfinite) {
            options.seekToInfinite = seekToInfinite;
            return this;
        }

        public MediaSeekOptions build() {
            return options;
        }
    }
}
