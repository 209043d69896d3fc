package com.bitmovin.player.api.metadata.scte

import com.bitmovin.player.api.metadata.Metadata

/** An SCTE-35 marker from an HLS playlist tag: the tag's [key] and its [value], if any. */
data class ScteMessage(val key: String, val value: String?) : Metadata.Entry {
    override val type: String
        get() = "SCTE"
}
