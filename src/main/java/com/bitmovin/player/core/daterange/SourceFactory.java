/*
 * Declares one method that derives a PlaylistParseResult from an HLS media playlist.
 */
package com.bitmovin.player.core.daterange;

public interface SourceFactory {

    PlaylistParseResult createSource(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist playlist);
}
