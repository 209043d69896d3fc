/*
 * Outcome of loading a thumbnail playlist: either a WebVTT URL, or a base URI with its image
 * playlists.
 */
package com.bitmovin.player.core.thumbnail3

import com.bitmovin.player.core.thumbnail.ImagePlaylist

sealed class PlaylistLoadResult {
    data class WebVtt(val url: String) : PlaylistLoadResult()
    data class ImageMediaPlaylist(
        val baseUri: String,
        val playlists: List<ImagePlaylist>
    ) : PlaylistLoadResult()
}
