/*
 * Implements SubtitleTrackController and keeps a delegate of the same type, which setDelegate can
 * replace at any time, including with null.
 */
package com.bitmovin.player.core.subtitle2;

import com.bitmovin.player.api.media.subtitle.SubtitleTrackController;

public class DelegatingSubtitleTrackController implements SubtitleTrackController {
    private SubtitleTrackController delegate;

    public void setDelegate(SubtitleTrackController delegate) {
        this.delegate = delegate;
    }

}
