/*
 * Maps each content type constant to its MIME string; Json yields application/json.
 */
package com.bitmovin.player.core.playback;

public enum ContentType {
    Json("application/json");

    private final String mimeType;

    private ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public final String getMimeType() {
        return this.mimeType;
    }
}
