package com.bitmovin.player.api.metadata.id3

/** A text information frame (T***, TXXX with its description): its text [value]. */
class TextInformationFrame(
    id: String,
    val description: String?,
    val value: String,
) : Id3Frame(id)
