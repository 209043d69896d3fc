/*
 * Reads a MediaItem's source ID from its configuration tag, throwing NullPointerException when
 * absent or not a String.
 */
package com.bitmovin.player.core.exoplayer

import com.google.android.exoplayer2.MediaItem

import java.util.Objects

internal val MediaItem.sourceId: String
    get() = Objects.requireNonNull<String>(
        localConfiguration?.tag as? String,
        "MediaItem has no source ID attached as a tag"
    )
