package com.bitmovin.player.api.metadata.id3

import com.bitmovin.player.api.metadata.Metadata

/** An ID3 frame, named by its four-character frame [id]. */
abstract class Id3Frame(val id: String) : Metadata.Entry {
    override val type: String
        get() = "ID3"
}
