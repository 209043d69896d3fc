package com.bitmovin.player.api.offline.options;

import java.util.List;

/**
 * The video, audio and text tracks of an offline content that can be downloaded.
 */
public interface OfflineContentOptions {
    List<VideoOfflineOptionEntry> getVideoOptions();

    List<AudioOfflineOptionEntry> getAudioOptions();

    List<TextOfflineOptionEntry> getTextOptions();
}
