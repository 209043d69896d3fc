package com.bitmovin.player.api.playlist

/** Options of a playlist; the player starts from the defaults. */
class PlaylistOptions
