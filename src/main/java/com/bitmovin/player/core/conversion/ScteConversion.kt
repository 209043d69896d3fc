package com.bitmovin.player.core.conversion

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.core.media3.MetadataConverter
import com.bitmovin.player.core.metadata.ScteTag

/** The SCTE tag as metadata at its time (seconds), as the core's metadata converter reads it. */
internal fun convertScteTagToScteMetadata(tag: ScteTag): Metadata = MetadataConverter.parseScteMetadata(tag)
