/*
 * Event marker that carries only an AdPlaybackManager reference, exposed as a public final field.
 */
package com.bitmovin.player.core.advertising;

public final class AdSourceListener implements com.bitmovin.player.core.errors.EventMarker {
    public final AdPlaybackManager adSourceHolder;

    public AdSourceListener(AdPlaybackManager adSourceHolder) {
        this.adSourceHolder = adSourceHolder;
    }
}
