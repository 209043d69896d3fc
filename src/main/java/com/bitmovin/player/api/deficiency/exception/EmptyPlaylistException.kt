package com.bitmovin.player.api.deficiency.exception

/**
 * Thrown when a playlist without any source is loaded.
 */
public class EmptyPlaylistException : IllegalArgumentException("The playlist must contain at least one source.")
