package com.bitmovin.player.core.playback;

/**
 * Holds the licence key the player was created with.
 */
public final class LicenseKeyHolder {
    private final String key;

    public LicenseKeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
