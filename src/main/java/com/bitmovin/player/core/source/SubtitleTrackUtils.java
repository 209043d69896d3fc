/*
 * Bridges the player's subtitle tracks to ExoPlayer: toExoSubtitle builds a
 * MediaItem.SubtitleConfiguration from a SubtitleTrack, and hasSupportedText asks the engine's
 * renderers whether a format can be played as text. Both public methods only delegate to private
 * ones.
 */
package com.bitmovin.player.core.source;

import android.net.Uri;

import com.bitmovin.player.api.media.subtitle.SubtitleTrack;
import com.bitmovin.player.core.exoplayer.PlayerEngine;
import com.bitmovin.player.core.media2.MediaUtils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.RendererCapabilities;

public final class SubtitleTrackUtils {
    public static final MediaItem.SubtitleConfiguration toExoSubtitle(SubtitleTrack track) {
        return toExoSubtitleOrNull(track);
    }

    /**
     * The declared exception comes from the renderers' supportsFormat calls.
     */
    public static final boolean hasSupportedText(PlayerEngine playerEngine, Format format) throws ExoPlaybackException {
        return findSupportedText(playerEngine, format);
    }

    private static final MediaItem.SubtitleConfiguration toExoSubtitleOrNull(SubtitleTrack track) {
        String mimeType = track.getMimeType();
        // An explicit mime type wins; otherwise one is derived from the URL, and a track with
        // neither yields null instead of a configuration.
        if (mimeType == null) {
            mimeType = MediaUtils.INSTANCE.getSubtitleMimeType(track.getUrl());
            if (mimeType == null) {
                return null;
            }
        }
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(track.getUrl()))
                .setMimeType(mimeType)
                .setLanguage(track.getLanguage())
                .setLabel(track.getLabel())
                .setSelectionFlags(track.isDefault() ? 1 : 4)
                .setRoleFlags(track.isForced() ? 1048576 : 128)
                .build();
    }

    private static final boolean findSupportedText(PlayerEngine playerEngine, Format format) throws ExoPlaybackException {
        // Scans renderers in index order and stops at the first text renderer that fully handles
        // the format; with no such renderer, or no renderers at all, the result is false.
        int rendererCount = playerEngine.getRendererCount();
        for (int i = 0; i < rendererCount; i++) {
            // 3 is the text track type; 4 means the format is fully handled
            if (playerEngine.getTrackType(i) == 3 &&
                RendererCapabilities.getFormatSupport(playerEngine.getRenderers()[i].supportsFormat(format)) >= 4) {
                return true;
            }
        }
        return false;
    }
}
