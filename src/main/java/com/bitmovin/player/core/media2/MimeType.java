/*
 * Lists the MIME strings used for manifests and for audio, text and video content, with each
 * constant holding its own string. toString returns that string, so a constant can be used
 * directly in string concatenation. The nested text and video enums also expose getMimeType, while
 * the audio enum offers only toString.
 */
package com.bitmovin.player.core.media2;

public enum MimeType {
    Json("application/json"),
    Dash("application/dash+xml"),
    /**
     * The value uses the mixed-case form application/x-mpegURL, so any case-sensitive comparison
     * must match this exact casing.
     */
    Hls("application/x-mpegURL"),
    SmoothStreaming("application/vnd.ms-sstr+xml");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    @Override
    public String toString() {
        return this.mimeType;
    }

    public enum AudioMimeType {
        Mp4("audio/mp4"),
        Mpeg("audio/mpeg");

        private final String mimeType;

        AudioMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }

    public enum TextMimeType {
        WebVtt("text/vtt");

        private final String mimeType;

        TextMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }

    public enum VideoMimeType {
        Mp4("video/mp4"),
        WebM("video/webm"),
        H263("video/3gpp");

        private final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public final String getMimeType() {
            return this.mimeType;
        }

        @Override
        public String toString() {
            return this.mimeType;
        }
    }
}
