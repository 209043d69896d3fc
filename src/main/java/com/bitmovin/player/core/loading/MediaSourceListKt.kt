/*
 * Lists the formats of a track group, one for each index from 0 to length - 1.
 */
package com.bitmovin.player.core.loading

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroup

internal fun TrackGroup.toMediaSourceList(): List<Format> = List(length, this::getFormat)
