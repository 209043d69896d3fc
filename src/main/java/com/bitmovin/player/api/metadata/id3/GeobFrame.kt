package com.bitmovin.player.api.metadata.id3

/** A general encapsulated object: a file of any type. */
class GeobFrame(
    val mimeType: String,
    val filename: String,
    val description: String,
    val data: ByteArray,
) : Id3Frame("GEOB")
