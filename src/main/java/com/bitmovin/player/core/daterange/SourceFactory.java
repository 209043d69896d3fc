package com.bitmovin.player.core.daterange;

/**
 * Builds a playlist parse result from a playlist.
 */
public interface SourceFactory {

    PlaylistParseResult createSource(q6.f_2 playlist);
}
