package com.bitmovin.player.core.quality2;

/**
 * Callback for subtitle track selection, change, addition and removal, each identified by a track
 * id string.
 */
public interface TextTrackListener {
    void onTextTrackSelected(String subtitleTrackId);
    void onTextTrackChanged(String subtitleTrackId);
    void onTextTrackAdded(String subtitleTrackId);
    void onTextTrackRemoved(String subtitleTrackId);
}
